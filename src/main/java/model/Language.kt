package model

/** A language the app offers: its display [name] and its locale [code] (both empty for none chosen). */
data class Language(val name: String = "", val code: String = "")
