package app.preferences

import app.language.Language
import app.ui.CloseAction

/**
 * UI states
 *
 */
internal data class LanguagePreferenceScreenState(
    val languages: List<Language?>,
    val currentLanguage: Language,
    val closeLanguagePreference: CloseAction
)
