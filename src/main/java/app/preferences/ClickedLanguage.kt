/*
 * Preferences event pairing a chosen language with the current one.
 */
package app.preferences

import model.Language

data class ClickedLanguage(
    val language: Language,
    val currentLanguage: Language
) : PreferencesEvent
