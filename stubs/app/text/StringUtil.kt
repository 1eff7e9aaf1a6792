// Stand-in: Kotlin's CharSequence.isBlank (kotlin.text) under the made-up name that decompiled code calls.
package app.text

object StringUtil {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
