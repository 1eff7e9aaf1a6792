package app.preferences

import app.locale.model.LocaleInfo
import app.result.LoadResult
import app.result.Success
import languagedata.LanguageRepository

/** Sets the user's preferred language: [saveLanguage] makes it the app's language (kept by [languageRepository]). */
class AttachmentMeta(private val languageRepository: LanguageRepository) {
    /** Stored lowercased, as the language page stores it. */
    fun saveLanguage(language: LocaleInfo): LoadResult {
        languageRepository.setLanguage(language.tag.lowercase())
        return Success(language)
    }
}
