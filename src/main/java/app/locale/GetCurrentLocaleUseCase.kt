package app.locale

import app.locale.model.LocaleInfo
import languagedata.LanguageRepository
import java.util.Locale

/** The app's language (the stored one, else the device's) as a [LocaleInfo] named in that language. */
class GetCurrentLocaleUseCase(private val languageRepository: LanguageRepository) {
    fun execute(): LocaleInfo {
        val locale = Locale.forLanguageTag(languageRepository.getLanguage().code)
        return LocaleInfo(locale.getDisplayName(locale), locale.toLanguageTag())
    }
}
