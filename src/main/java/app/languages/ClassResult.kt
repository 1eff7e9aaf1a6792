package app.languages

/** A language: its tag ("zh-TW") and the short code that the content is translated by ("zh-tw", "en"). */
data class ClassResult(val tag: String, val code: String) {
    /** The tag, as the pages that compare languages read it. */
    val value: String get() = tag
}
