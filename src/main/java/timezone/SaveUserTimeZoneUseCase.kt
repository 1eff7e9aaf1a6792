package timezone

import app.result.LoadResult

/** Saves the user's time zone, given by its name. */
interface SaveUserTimeZoneUseCase {
    suspend operator fun invoke(timeZone: String): LoadResult
}
