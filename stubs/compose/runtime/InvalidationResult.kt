// Stand-in for Compose's InvalidationResult under a made-up name (Compose keeps it internal): the same four results.
package compose.runtime

enum class InvalidationResult {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT,
}
