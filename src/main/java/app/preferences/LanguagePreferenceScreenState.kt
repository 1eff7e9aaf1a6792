package app.preferences

import model.Language
import events.CloseAction

/**
 * UI states
 *
 */
data class LanguagePreferenceScreenState(
    val languages: List<Language?>,
    val currentLanguage: Language,
    val closeLanguagePreference: CloseAction
)
