/*
 * Fills the translations screen state with the supported languages and the one currently chosen.
 * It reads both use cases through the view model it is given, then emits one updated copy of the
 * state. It emits nothing when the language list cannot be loaded.
 */
package app.settings

import app.extensions.isSuccessful
import app.language.LanguageItem
import app.locale.model.LocaleInfo
import app.result.Success
import app.picker.LanguageList

class LoadLanguagesRoutine(private val viewModel: TranslationsViewModel) {
    suspend fun run() {
        val langResult = viewModel.getSupportedLocales.execute()

        // Becomes null on a failed result, and also on a Success whose data is null.
        val languages = langResult.takeIf { it.isSuccessful() }
            ?.let { @Suppress("UNCHECKED_CAST") ((it as Success).data as List<LocaleInfo>?) }
            ?.map {
                LanguageItem(it.name, it.tag)
            }

        val locale = viewModel.getCurrentLocale.execute()

        // The tag match ignores case, so "EN-us" matches "en-US". If nothing matches, an item is
        // built from the current locale itself.
        val lang = languages?.firstOrNull { it.tag.lowercase() == locale.tag.lowercase() } ?: LanguageItem(
            locale.name,
            locale.tag,
        )

        // The current locale is still read first, but without a list the state stays as it was.
        if (languages == null) return

        viewModel.mutableState.emit(
            viewModel.state.value.copy(
                currentLanguage = lang,
                languages = LanguageList(languages),
            )
        )
    }
}
