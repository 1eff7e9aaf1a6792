package app.livefeed.domain

import app.livefeed.api.LiveFeedApi
import com.branelor.media.livefeed.provider.repository.remote.api.models.LiveFeedListResponse
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess

/** The live feed of the section [sectionId], a page at a time, from [api]. */
class AuthRepository(private val api: LiveFeedApi, private val sectionId: Long) {
    /** The page [page] of [pageSize] posts (of the filter [filterId], all where null): a success of it, else a failure. */
    suspend fun getLiveFeed(filterId: Long?, page: Int, pageSize: Int): ChatIdHolder<LiveFeedListResponse> =
        try {
            val response = api.getLiveFeeds(sectionId, filterId, page, pageSize, MAX_IMAGES)
            response.body()?.let { ResultSuccess(it) } ?: ResultFailure(Exception(response.message()))
        } catch (e: Exception) {
            ResultFailure(e)
        }

    private companion object {
        /** The images the server sends with each post. */
        const val MAX_IMAGES = 10
    }
}
