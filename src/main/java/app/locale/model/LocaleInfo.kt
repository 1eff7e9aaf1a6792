package app.locale.model

/** A language the app offers: its [name] and its language [tag] (e.g. "en-US"). */
data class LocaleInfo(val name: String, val tag: String) {
    /** The tag, as the pages that format dates and compare languages read it. */
    val code: String get() = tag
    val value: String get() = tag
}
