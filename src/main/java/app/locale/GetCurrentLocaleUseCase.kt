package app.locale

import app.languages.ClassResult
import app.locale.model.LocaleInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import languagedata.LanguageRepository
import model.Language
import java.util.Locale

/** The app's language (the stored one, else the device's) as a [LocaleInfo] named in that language. */
class GetCurrentLocaleUseCase(private val languageRepository: LanguageRepository) {
    fun execute(): LocaleInfo {
        val locale = Locale.forLanguageTag(languageRepository.getLanguage().code)
        return LocaleInfo(locale.getDisplayName(locale), locale.toLanguageTag())
    }

    /** The same language as the settings hub shows it. */
    operator fun invoke(): Flow<Language> = flow { emit(execute().let { Language(it.name, it.tag) }) }

    /** The same language as a [ClassResult] (its tag and language code), for the pages that show translated content. */
    fun currentLocale(): Flow<ClassResult> = flow {
        val tag = execute().tag
        emit(ClassResult(tag, Locale.forLanguageTag(tag).language))
    }
}
