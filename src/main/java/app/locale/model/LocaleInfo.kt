package app.locale.model

/** A language the app offers: its [name] and its language [tag] (e.g. "en-US"). */
data class LocaleInfo(val name: String, val tag: String)
