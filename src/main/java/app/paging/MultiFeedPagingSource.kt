/*
 * A paging source that serves five feeds from one class: live feed, news, activity announcements,
 * forms and chat messages. An integer type code, fixed by whichever public constructor is used,
 * picks the branch in both getRefreshKey and load. Each constructor stores its use case or
 * repository, a mapper and one extra argument in untyped fields, which the branches cast back. The
 * live feed, activity and forms branches page by number, start at page 1 and return integer
 * neighbour keys, while chat pages by string cursors. News hands both calls to a new
 * NewsPagingSource built from the stored fields.
 */
package app.paging

import app.announcements.GetAnnouncementsUseCase
import app.livefeed.domain.AuthRepository
import app.shared.GetNewsArticlesUseCase
import app.forms.domain.GetActiveFormsV2OnFormsPageUseCase
import chatdata.ChatRepository
import app.subscriptions.AttachmentsHelper
import app.forms.remote.AnnouncementsMapper
import app.forms.remote.EventMapper
import app.chat.CancelHandle
import app.chat.PageResult
import app.chat.PagingParams
import app.chat.PagingState
import app.chat.ResultFailure
import app.chat.thread.ChatMessageMapper
import app.livefeed.model.LiveFeedUI
import app.mappers.isSuccess
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.media.formsv2.details.models.FormV2UI
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.rooms.notification.center.provider.domain.models.ActivityFilterType
import com.branelor.rooms.notification.center.provider.domain.models.AnnouncementsList
import app.forms.model.FormsResponse
import numbers.BadgeCountUtils
import forms.FormsV2Mapper
import app.settings.FlagUtils as IntFormat
import app.news.model.NewsArticlesResponse
import app.numbers.LabelFormatter
import results.ResultSuccess
import app.text.StringUtil
import com.branelor.media.livefeed.provider.repository.remote.api.models.LiveFeedListResponse as LiveFeedResponse
import app.chat.model.MessagePage

/**
 * Beyond the four fields below the class holds no state, so each load depends only on its params
 * and the constructor inputs.
 */
class MultiFeedPagingSource : CancelHandle<Any> {

    /**
     * The code values are 0 live feed, 1 news, 2 activity, 3 forms and 4 chat; the constructor is
     * private, so only these five values occur.
     */
    private val sourceType: Int
    /**
     * The fields are typed Any so one class can hold every feed's dependencies; the casts in load
     * rely on each constructor pairing its code with the matching types.
     */
    private val useCase: Any
    private val mapper: Any
    private val argument: Any?

    private constructor(
        type: Int,
        useCase: Any,
        mapper: Any,
        argument: Any?,
    ) {
        // The activity constructor passes its filter type in the mapper slot and its mapper in the
        // argument slot, and the activity branch of load casts them back in that same crossed
        // order.
        this.sourceType = type
        this.useCase = useCase
        this.mapper = mapper
        this.argument = argument
    }

    // Live Feed
    constructor(
        getLiveFeedListUseCase: AuthRepository,
        mapper: AttachmentsHelper,
        sortType: Long?,
    ) : this(0, getLiveFeedListUseCase, mapper, sortType)

    // News
    constructor(
        getNewsArticlesUseCase: GetNewsArticlesUseCase,
        mapper: EventMapper,
        sortType: Long?,
    ) : this(1, getNewsArticlesUseCase, mapper, sortType)

    // Activity
    constructor(
        getAnnouncementsUseCase: GetAnnouncementsUseCase,
        activityType: ActivityFilterType,
        mapper: AnnouncementsMapper,
    ) : this(2, getAnnouncementsUseCase, activityType, mapper)

    // Forms
    constructor(
        getActiveFormsV2OnFormsPageUseCase: GetActiveFormsV2OnFormsPageUseCase,
        mapper: FormsV2Mapper,
        search: String,
    ) : this(3, getActiveFormsV2OnFormsPageUseCase, mapper, search)

    // Chat messages
    constructor(
        repository: ChatRepository,
        mapper: ChatMessageMapper,
        channelId: String?,
    ) : this(4, repository, mapper, channelId)

    /**
     * The refresh key comes from the page closest to the anchor: its prevKey passed through
     * LabelFormatter.offset, otherwise its nextKey minus one. For example, a page with no prevKey
     * and nextKey 2 gives 1. A null anchor, or no nearby page, gives null, and chat always gives
     * null.
     */
    override fun getRefreshKey(state: PagingState): Int? = when (sourceType) {
        0 -> {
            val anchor = state.anchorPosition
            anchor?.let {
                state.closestPageToPosition(anchor)?.let { page ->
                    page.prevKey?.let { prev -> LabelFormatter.offset(1, prev) }
                        ?: page.nextKey?.let { next -> next - 1 }
                }
            }
        }
        // News: moved, lines unchanged, into NewsPagingSource.
        1 -> NewsPagingSource(useCase as GetNewsArticlesUseCase, mapper as EventMapper, argument as Long?).getRefreshKey(state)
        // Activity uses the same anchor rule as the live feed, although its load takes the next
        // key from a server token.
        2 -> {
            val anchor = state.anchorPosition
            anchor?.let {
                state.closestPageToPosition(anchor)?.let { page ->
                    page.prevKey?.let { prev -> LabelFormatter.offset(1, prev) }
                        ?: page.nextKey?.let { next -> next - 1 }
                }
            }
        }
        3 -> {
            val anchor = state.anchorPosition
            anchor?.let {
                state.closestPageToPosition(anchor)?.let { page ->
                    page.prevKey?.let { prev -> LabelFormatter.offset(1, prev) }
                        ?: page.nextKey?.let { next -> next - 1 }
                }
            }
        }
        else -> null
    }

    /**
     * When a page-numbered branch gets a null key it uses page 1. Any failed call gives
     * ResultFailure around a new Exception that carries nothing from the response.
     */
    override suspend fun load(params: PagingParams<Any>): Any = when (sourceType) {
        0 -> {
            // Live Feed
            val pageNumber = params.key() as Int? ?: 1
            // pageSize goes to the repository and is also multiplied with prevKey for the fourth
            // PageResult argument.
            val pageSize = params.pageSize
            val repository = useCase as AuthRepository
            val sortType = argument as Long?
            val response = repository.getLiveFeed(sortType, pageNumber, pageSize)
            if (!response.isSuccess()) {
                ResultFailure(Exception())
            } else {
                val liveFeedResponse = (response as ResultSuccess<Any>).value as LiveFeedResponse
                val attachmentsMapper = mapper as AttachmentsHelper
                val mappedData = liveFeedResponse.items.map { item ->
                    val attachments = item.images.map item@{ attachment ->
                        AttachmentUI(
                            attachment.id.toString(),
                            attachment.name,
                            attachment.url,
                            "image/*",
                        )
                    }
                    LiveFeedUI(
                        item.feedId,
                        item.status,
                        item.author,
                        item.timeAgo,
                        item.avatar,
                        ArrayList(attachments),
                    )
                }
                val prevKey = if (pageNumber > 1) LabelFormatter.offset(-1, pageNumber) else null
                // A next page exists only while pageNumber is below pageCount, so page 3 of 3
                // gives null and ends appending.
                val nextKey = if (pageNumber < liveFeedResponse.pageCount) LabelFormatter.offset(1, pageNumber) else null
                // The fourth argument is BadgeCountUtils.orZero of prevKey times pageSize, and the
                // last is the constant Int.MIN_VALUE.
                PageResult(mappedData, prevKey, nextKey, BadgeCountUtils.orZero(prevKey) * pageSize, Int.MIN_VALUE)
            }
        }
        // News: moved, lines unchanged, into NewsPagingSource (the news page pages it).
        1 -> NewsPagingSource(useCase as GetNewsArticlesUseCase, mapper as EventMapper, argument as Long?).load(params)
        2 -> {
            // Activity
            val pageNumber = params.key() as Int? ?: 1
            val pageSize = params.pageSize
            val repository = useCase as GetAnnouncementsUseCase
            val mapper2 = mapper as ActivityFilterType
            // Only the unread filter is sent; any other filter type becomes null, so no filter
            // name goes with the request.
            val filterType = if (mapper2 == ActivityFilterType.ACTIVITY_FILTER_UNREAD) mapper2 else null
            // The page number goes to the use case as a string token.
            val result = repository.getAnnouncements(pageSize, pageNumber.toString(), filterType?.name)
            if (!result.isSuccess()) {
                ResultFailure(Exception())
            } else {
                val mapper3 = argument as AnnouncementsMapper
                val dataDTO = result.data.value as AnnouncementsList
                val mappedData = mapper3.map(dataDTO)
                val nextKey = dataDTO.nextPageToken
                // The token is dropped when it is null or empty, or when the page maps to no
                // items. An empty page therefore stops further loads even if a token came back.
                val validNextKey = if (nextKey.isNullOrEmpty() || mappedData.isEmpty()) null else nextKey
                val dataDTO2 = result.data.value as AnnouncementsList
                val announcements = mapper3.map(dataDTO2)
                val prevKey = if (pageNumber > 1) LabelFormatter.offset(-1, pageNumber) else null
                // A token such as "5" becomes key 5. A non-numeric token makes toInt throw
                // NumberFormatException out of load instead of giving ResultFailure.
                val nextKeyInt = validNextKey?.toInt()
                PageResult(announcements, prevKey, nextKeyInt, BadgeCountUtils.orZero(prevKey) * pageSize, Int.MIN_VALUE)
            }
        }
        3 -> {
            // Forms
            val pageNumber = params.key() as Int? ?: 1
            val pageSize = params.pageSize
            val useCaseInstance = useCase as GetActiveFormsV2OnFormsPageUseCase
            // The constructor's search string is passed as the first argument to getForms.
            val sortType = argument as String
            val result = useCaseInstance.getForms(sortType, pageNumber, pageSize)
            if (!result.isSuccess()) {
                ResultFailure(Exception())
            } else {
                val formsMapper = mapper as FormsV2Mapper
                val formsResponse = (result as ResultSuccess<Any>).value as FormsResponse
                val mappedData = formsResponse.forms.map { formEntity ->
                    FormV2UI(
                        formEntity.id,
                        formEntity.title,
                        formEntity.description,
                        formEntity.status,
                        formEntity.createdAt,
                        formEntity.url,
                    )
                }
                val prevKey = if (pageNumber > 1) LabelFormatter.offset(-1, pageNumber) else null
                // This uses the same pageCount bound as the live feed, so page 3 of 3 yields no
                // next key.
                val nextKey = if (pageNumber < formsResponse.pageCount) LabelFormatter.offset(1, pageNumber) else null
                PageResult(mappedData, prevKey, nextKey, BadgeCountUtils.orZero(prevKey) * pageSize, Int.MIN_VALUE)
            }
        }
        else -> {
            // Chat messages
            val currentCursor = params.key() as String? ?: ""
            // A null or blank key becomes a null cursor, so the first request goes without one.
            val cursor = if (StringUtil.isBlank(currentCursor)) null else currentCursor
            val repository = useCase as ChatRepository
            val channelId = argument as String?
            val result = repository.getMessages(channelId, cursor)
            if (result.isSuccess()) {
                val success = result as ResultSuccess<Any>
                val messagePage = success.value as MessagePage
                val items = messagePage.messages
                val mappedData = mutableListOf<Any>()
                // Only each message's attachments are added, each mapped with that message's
                // createdAt. A message with no attachments adds nothing to the page.
                items.forEach { msgEntity ->
                    val attachments = msgEntity.messageAttachments.map { attachment ->
                        val mapper2 = mapper as ChatMessageMapper
                        val createdAt = msgEntity.createdAt
                        mapper2.mapAttachment(attachment, createdAt)
                    }
                    mappedData.addAll(attachments)
                }
                // An empty previous cursor is turned into null so it is not used as a key.
                val prevKey = messagePage.previousCursor?.takeIf { it.isNotEmpty() }
                // A next key needs both a non-empty nextCursor and hasMore passing
                // IntFormat.isTrue; otherwise appending stops.
                val nextKey = if (messagePage.nextCursor.isNotEmpty() && IntFormat.isTrue(messagePage.hasMore)) {
                    messagePage.nextCursor
                } else null
                // Chat uses a three-argument PageResult with the keys first and the data last, and
                // no count arguments.
                PageResult(prevKey, nextKey, mappedData)
            } else {
                ResultFailure(Exception())
            }
        }
    }
}
