// Stand-in for a Kotlin function type under a minified name: the media state's go-back callback, () -> Unit.
package F9

interface BackClickHandler : () -> Unit
