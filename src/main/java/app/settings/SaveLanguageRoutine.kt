/*
 * Saves the chosen language, then marks it as current in the translations state.
 */
package app.settings

import app.language.LanguageItem

class SaveLanguageRoutine(
    private val viewModel: TranslationsViewModel,
    private val language: LanguageItem,
) {

    suspend fun run() {
        // Stores the tag in lower case, so "en-US" becomes "en-us".
        viewModel.languageStore.setLanguage(language.tag.lowercase())

        viewModel.mutableState.emit(
            viewModel.state.value.copy(
                currentLanguage = language
            )
        )
    }
}
