/*
 * Event that carries a LanguageItem chosen on the translations screen.
 */
package app.settings

import app.language.LanguageItem

data class UpdateLanguage(
    val language: LanguageItem,
) : TranslationsEvent
