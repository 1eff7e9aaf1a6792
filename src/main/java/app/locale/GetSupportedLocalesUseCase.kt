package app.locale

import app.locale.data.LocalesRepository
import app.locale.data.LocalesStore
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import java.util.Locale
import kotlinx.coroutines.CancellationException
import session.SessionApi

/**
 * The languages that the app offers, loaded from the backend: a [Success] with their LocaleInfo list, or a [Failure].
 * The loaded ones are also kept in [source]'s repository, which the settings hub reads.
 */
class GetSupportedLocalesUseCase(private val api: SessionApi, val source: LocalesSource = LocalesSource(LocalesRepository(LocalesStore()))) {
    suspend fun execute(): LoadResult =
        try {
            Success(api.locales().locales.also { list -> source.repository.store.locales.value = list.map { Locale.forLanguageTag(it.tag) } })
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure()
        }
}

/** Where the supported locales are kept. */
class LocalesSource(val repository: LocalesRepository)
