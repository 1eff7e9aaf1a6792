/*
 * Feeds Paging with pages of UI items from one of three sources, chosen by which constructor built
 * the instance and recorded in kind. Each constructor stores its use cases, mapper, filter and key
 * in the untyped fields. load casts them back according to kind, so what a field holds depends on
 * the branch. load turns a 1-based page number into a use-case call, maps the returned records
 * into UI models and builds a page whose neighbour keys step by one. getRefreshKey maps a scroll
 * anchor back to such a page number.
 */
package app.paging2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.athletics.schedule.AthleticsScheduleResult
import app.athletics.schedule.GetAthleticsListUseCase
import app.events.EventsResult
import app.events.GetEventsUseCase
import app.events.ui.EventUI
import app.forms.remote.EventMapper
import app.mappers.AthleticScore
import app.mappers.AthleticsUIMapper
import app.mappers.ScoreLine
import app.shared.SearchStaffMembersUseCase
import app.staff.GetStaffMembersUseCase
import app.staff.data.StaffMembersResult
import app.subscriptions.AttachmentsHelper
import app.util.GetCurrentLocaleUseCase
import app.util.ResultSuccess
import app.util.isFailure
import app.util.isSuccess
import app.util.orZero
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.google.crypto.tink.shaded.protobuf.n0_2

class PagedSource : PagingSource<Int, Any> {
    // 0: events, 1: staff members, 2: athletics scores
    val kind: Int
    /**
     * Holds the primary use case for kinds 0 and 2, but for kind 1 it holds the staff
     * constructor's EventMapper argument.
     */
    val source: Any
    /**
     * For kind 1 this holds the search use case rather than a mapper, and load casts it to
     * SearchStaffMembersUseCase.
     */
    val mapper: Any
    /**
     * For kinds 0 and 2 this supplies the locale code; for kind 1 it holds the non-search staff
     * use case.
     */
    val localeUseCase: Any
    /**
     * Subscription id for kind 0, filter ids for kind 2, or search query for kind 1, where a null
     * or empty value selects the non-search path.
     */
    val filter: String?
    val key: Any?

    constructor(getEventsUseCase: GetEventsUseCase, mapper: AttachmentsHelper, getCurrentLocaleUseCase: GetCurrentLocaleUseCase, subscriptionId: String?, staffId: Long?) : super() {
        // Each constructor must set kind to match what it stores, because load's casts rely on
        // kind alone and a mismatch surfaces as a ClassCastException.
        kind = 0
        source = getEventsUseCase
        this.mapper = mapper
        this.localeUseCase = getCurrentLocaleUseCase
        filter = subscriptionId
        key = staffId
    }

    constructor(getAthleticsListUseCase: GetAthleticsListUseCase, getCurrentLocaleUseCase: GetCurrentLocaleUseCase, mapper: AthleticsUIMapper, filterIds: String, gameId: String?) : super() {
        kind = 2
        source = getAthleticsListUseCase
        this.mapper = mapper
        this.localeUseCase = getCurrentLocaleUseCase
        filter = filterIds
        key = gameId
    }

    /**
     * Unlike the other constructors, key receives the group id and filter receives the query.
     */
    constructor(staffUIDataMapper: EventMapper, searchStaffMembersUseCase: SearchStaffMembersUseCase, getStaffMembersUseCase: GetStaffMembersUseCase, groupId: Long?, searchQuery: String?) : super() {
        kind = 1
        source = staffUIDataMapper
        mapper = searchStaffMembersUseCase
        this.localeUseCase = getStaffMembersUseCase
        key = groupId
        filter = searchQuery
    }

    /**
     * For kinds 0 and 2, this finds the page closest to the anchor and recovers its key from a
     * neighbour: prevKey 2 gives 3, or with no prevKey, nextKey 2 gives 1. A null anchor returns
     * null, which makes load start from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return when (kind) {
            0 -> {
                val anchor = state.anchorPosition ?: return null
                val page = state.closestPageToPosition(anchor)
                page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
            }
            // Staff lists always refresh from the start, since load treats a null key as page 1.
            1 -> null
            else -> {
                val anchor = state.anchorPosition ?: return null
                val page = state.closestPageToPosition(anchor)
                page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        when (kind) {
            0 -> {
                // Paging passes a null key on the first load, so page numbering starts at 1.
                val page = params.key ?: 1
                val result = (source as GetEventsUseCase).invoke(
                    key as Long?,
                    filter,
                    page,
                    params.loadSize
                )
                // Any non-success result becomes a bare Exception, so the failure's details do not
                // reach Paging.
                if (!result.isSuccess()) {
                    return LoadResult.Error(Exception())
                }
                val eventsResult = (result as ResultSuccess<*>).data as EventsResult
                val eventsList = eventsResult.events
                val localeCode = (localeUseCase as GetCurrentLocaleUseCase).invoke().code
                val events = ArrayList<EventUI>()
                // map is used only for its side effect of filling events, and its returned list is
                // discarded.
                eventsList.map { event ->
                    val startDate = event.startDate
                    // A null start or end date gives a null label here, which becomes an empty
                    // string in the EventUI below.
                    val startDateLabel = startDate?.let { n0_2.E(it, "MMM d", localeCode) }
                    val endDate = event.endDate
                    val endDateLabel = endDate?.let { n0_2.E(it, "MMM d", localeCode) }
                    val timeRange = "${startDate?.let { n0_2.E(it, "h:mm a", localeCode) }} - ${endDate?.let { n0_2.E(it, "h:mm a", localeCode) }}"
                    events.add(
                        EventUI(
                            event.id,
                            event.title,
                            event.description,
                            event.location,
                            event.isAllDay,
                            event.calendarName,
                            event.color,
                            startDateLabel ?: "",
                            endDateLabel ?: "",
                            timeRange,
                            event.startDate,
                            event.endDate
                        )
                    )
                }
                // nextKey stops at totalPages. itemsBefore assumes each earlier page held loadSize
                // items, so page 3 with loadSize 20 gives 40, and orZero turns page 1's null into
                // 0.
                return LoadResult.Page(
                    data = events,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (page < eventsResult.totalPages) page + 1 else null,
                    itemsBefore = (if (page > 1) page - 1 else null).orZero() * params.loadSize,
                    itemsAfter = LoadResult.Page.COUNT_UNDEFINED
                )
            }
            1 -> {
                val page = params.key ?: 1
                val groupId = key as Long?
                val searchQuery = filter
                val loadSize = params.loadSize
                // A non-empty query switches to search, which receives no page number, so every
                // load in search mode asks for the same results.
                val result = if (searchQuery.isNullOrEmpty()) {
                    (localeUseCase as GetStaffMembersUseCase).invoke(groupId, page, loadSize)
                } else {
                    (mapper as SearchStaffMembersUseCase).invoke(searchQuery, groupId, loadSize)
                }
                if (result.isFailure()) {
                    return LoadResult.Error(Exception())
                }
                val staffResult = (result as ResultSuccess<*>).data as StaffMembersResult
                val staffList = staffResult.staffMembers
                val staffMembers = ArrayList<StaffMemberUI>()
                staffList.map { member ->
                    staffMembers.add(
                        StaffMemberUI(
                            member.id,
                            member.firstName,
                            member.lastName,
                            member.email,
                            member.phone,
                            member.position,
                            member.department,
                            member.photoUrl,
                            member.biography,
                            member.website,
                            member.location
                        )
                    )
                }
                // In search mode nextKey is always null, which ends pagination after the first
                // page; browsing stops at totalPages instead.
                return LoadResult.Page(
                    data = staffMembers,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (searchQuery.isNullOrEmpty() && page < staffResult.totalPages) page + 1 else null,
                    itemsBefore = (if (page > 1) page - 1 else null).orZero() * params.loadSize,
                    itemsAfter = LoadResult.Page.COUNT_UNDEFINED
                )
            }
            else -> {
                val page = params.key ?: 1
                // Here filter comes before key in the arguments, the reverse of the events call.
                val result = (source as GetAthleticsListUseCase).invoke(
                    filter,
                    key as String?,
                    page,
                    params.loadSize
                )
                if (!result.isSuccess()) {
                    return LoadResult.Error(Exception())
                }
                val athleticsResult = (result as ResultSuccess<*>).data as AthleticsScheduleResult
                val athleticsScores = athleticsResult.scores
                val localeCode = (localeUseCase as GetCurrentLocaleUseCase).invoke().code
                // Null fields fall back to 0L or empty strings so AthleticScore gets non-null
                // values, and a null date gives empty date and time labels.
                val scores = athleticsScores.map { score ->
                    val date = score.date
                    AthleticScore(
                        score.id ?: 0L,
                        score.teamName.orEmpty(),
                        score.opponentName.orEmpty(),
                        score.sportName.orEmpty(),
                        score.levelName.orEmpty(),
                        score.location.orEmpty(),
                        score.status.orEmpty(),
                        date?.let { n0_2.E(it, "MMM d", localeCode) } ?: "",
                        date?.let { n0_2.E(it, "h:mm a", localeCode) } ?: "",
                        score.homeScore.orEmpty(),
                        score.awayScore.orEmpty(),
                        score.isHome,
                        score.isFinal,
                        score.scoreLines.map { line -> ScoreLine(line.teamName, line.score, line.isWinner) },
                        score.date
                    )
                }
                // This uses the same key and offset rules as the events page, stopping at the
                // result's totalPages.
                return LoadResult.Page(
                    data = scores,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (page < athleticsResult.totalPages) page + 1 else null,
                    itemsBefore = (if (page > 1) page - 1 else null).orZero() * params.loadSize,
                    itemsAfter = LoadResult.Page.COUNT_UNDEFINED
                )
            }
        }
    }
}
