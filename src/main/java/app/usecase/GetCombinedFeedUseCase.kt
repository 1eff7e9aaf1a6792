package app.usecase

import app.feed.MainApiV1CombinedFeedList
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import session.SessionApi

/** A page of the user's combined feed from the backend. */
class GetCombinedFeedUseCase(private val api: SessionApi) {
    /** Page [page] (from 1) of [perPage] entries, else the failure of the call. */
    suspend operator fun invoke(page: Int, perPage: Int): ChatIdHolder<MainApiV1CombinedFeedList> = try {
        ResultSuccess(api.combinedFeed(page, perPage))
    } catch (e: Exception) {
        ResultFailure(e)
    }
}
