package app.language

/** A language in the language page's list: its [name] and its language [tag]. */
data class LanguageItem(val name: String, val tag: String)
