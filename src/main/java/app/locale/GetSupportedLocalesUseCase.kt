package app.locale

import app.result.Failure
import app.result.LoadResult
import app.result.Success
import kotlinx.coroutines.CancellationException
import session.SessionApi

/** The languages that the app offers, loaded from the backend: a [Success] with their LocaleInfo list, or a [Failure]. */
class GetSupportedLocalesUseCase(private val api: SessionApi) {
    suspend fun execute(): LoadResult =
        try {
            Success(api.locales().locales)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Failure()
        }
}
