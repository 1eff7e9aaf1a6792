// Stand-in for Kotlin's string concatenation under a made-up name, as app.subscriptions.AttachmentsHelper calls it.
package app.util

object HashUtils {
    @JvmStatic
    fun join(vararg parts: String): String = parts.joinToString("")
}
