/*
 * State of the translations screen. It starts loading by default, and currentLanguage may be null.
 * Its toString prints every field under the prefix "State(".
 */
package app.settings

import events.CloseAction
import app.language.LanguageItem
import app.picker.LanguageList

data class TranslationsState(
    val isLoading: Boolean = true,
    val currentLanguage: LanguageItem?,
    val languages: LanguageList,
    val closeScreenEvent: CloseAction,
    val showErrorEvent: CloseAction,
) {
    override fun toString(): String =
        "State(isLoading=$isLoading, currentLanguage=$currentLanguage, languages=$languages, " +
            "closeScreenEvent=$closeScreenEvent, showErrorEvent=$showErrorEvent)"
}
