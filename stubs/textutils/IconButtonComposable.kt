// Stand-in for the made-up library name textutils.IconButtonComposable: its hasContent is Kotlin's text check
// (not null and not blank), kotlin.text's isNullOrBlank negated.
package textutils

object IconButtonComposable {
    @JvmStatic
    fun hasContent(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
