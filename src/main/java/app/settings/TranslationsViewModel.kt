package app.settings

import androidx.lifecycle.viewModelScope
import app.locale.GetCurrentLocaleUseCase
import app.locale.GetSupportedLocalesUseCase
import app.mvi.StateViewModel
import app.picker.LanguageList
import events.DefaultCloseAction
import kotlinx.coroutines.launch
import languagedata.LanguageRepository

/**
 * The language page: lists the languages that the app offers with the current one, and [UpdateLanguage] makes the
 * chosen one the app's language.
 */
class TranslationsViewModel(
    val getSupportedLocales: GetSupportedLocalesUseCase,
    val getCurrentLocale: GetCurrentLocaleUseCase,
    val languageStore: LanguageRepository,
) : StateViewModel<TranslationsState, TranslationsEvent>() {
    init {
        on<UpdateLanguage> { event, _ -> SaveLanguageRoutine(this, event.language).run() }
        viewModelScope.launch { LoadLanguagesRoutine(this@TranslationsViewModel).run() }
    }

    override fun initialState() = TranslationsState(
        currentLanguage = null,
        languages = LanguageList(emptyList()),
        closeScreenEvent = DefaultCloseAction,
        showErrorEvent = DefaultCloseAction,
    )
}
