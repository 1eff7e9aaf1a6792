package app.locale.data

import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/** The locales the app offers: [store] keeps the loaded ones, [filterSupported] keeps those that name a language. */
class LocalesRepository(val store: LocalesStore) {
    fun filterSupported(locales: List<Locale>): List<Locale> =
        locales.filter { it.language.isNotEmpty() }.distinctBy { it.toLanguageTag() }
}

/** The locales last loaded from the backend. */
class LocalesStore {
    val locales = MutableStateFlow<List<Locale>>(emptyList())
}
