/*
 * Preferences event asking to save a language, with login status.
 */
package app.preferences

import model.Language

data class SaveLanguage(
    val language: Language,
    val isLoggedIn: Boolean
) : PreferencesEvent
