package app.locale

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Language

/** The upstream's lists of locales as the languages the settings show (display name and language tag). */
class LocaleMapper(private val upstream: Flow<Any?>, val kind: Int) : Flow<List<Language>> {
    override suspend fun collect(collector: FlowCollector<List<Language>>) = upstream.collect { locales ->
        collector.emit((locales as List<*>).map { (it as Locale).let { locale -> Language(locale.displayName, locale.toLanguageTag()) } })
    }
}
