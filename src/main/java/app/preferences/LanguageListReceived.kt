/*
 * Preferences event whose language list and current language may be null.
 */
package app.preferences

import model.Language

data class LanguageListReceived(
    val languages: ArrayList<Language>?,
    val currentLanguage: Language?
) : PreferencesEvent
