package app.picker

import app.language.LanguageItem

/** The languages that the language page lists. */
data class LanguageList(val items: List<LanguageItem>)
