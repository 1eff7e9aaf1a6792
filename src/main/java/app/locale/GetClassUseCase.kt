package app.locale

import app.languages.ClassResult

/** The default language, the one that content is written in: content in another language shows as translated. */
class GetClassUseCase {
    fun execute(): ClassResult = defaultLocale

    companion object {
        val defaultLocale = ClassResult("en-US", "en")

        /** The same default, under the name that the locale comparisons read. */
        val DEFAULT get() = defaultLocale
    }
}
