package app.contacts

import app.messages.remote.CoursesApi
import app.search.SearchTotalItemsState
import com.branelor.global.messages.provider.domain.models.ContactFilter
import com.branelor.global.messages.ui.models.ContactItemUI
import com.branelor.global.messages.ui.models.ContactsSectionItemUI

/**
 * The contacts that the user may write to: the chat audiences of the user's school ([clientId]), page by page, for the
 * current [keyword] and role filter. [pagingSource] is the latest source made; it is invalidated when the filter changes.
 */
class ContactsDataSource(
    private val api: CoursesApi,
    private val clientId: suspend () -> Int,
    private val totals: SearchTotalItemsState,
) {
    var keyword: String? = null
    /** The classes whose contacts the pages keep (the classes tab's selection; null for every contact). */
    var classIds: Set<String>? = null
    /** The role that the pages are filtered to. */
    private var roleFilter: ContactFilter = ContactFilter.NoFilter
    var nextCursor: Int? = null
    var nextPageKey: Int? = null
    var lastLoadedKey: Int? = null
    var pagingSource: ContactsPagingSource? = null

    fun setFilter(filter: ContactFilter) {
        roleFilter = filter
        nextCursor = null
        nextPageKey = null
        lastLoadedKey = null
        pagingSource?.b()
    }

    fun createPagingSource(): ContactsPagingSource = ContactsPagingSource(this).also { pagingSource = it }

    /** One page (from 1) of [pageSize] contacts, with the next page's token (null after the last page). */
    suspend fun load(page: Int, pageSize: Int): Pair<List<ContactsSectionItemUI>, Int?> {
        val response = api.getChatAudiences(clientId(), page, pageSize, roleFilter.role, keyword?.ifEmpty { null }, classIds?.joinToString(","), null)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IllegalStateException("contacts: HTTP ${response.code()}")
        if (page == 1) totals.totalItems.value = body.totalItems ?: 0
        val contacts = body.users.orEmpty().map {
            ContactsSectionItemUI(
                ContactItemUI(
                    userId = it.id.orEmpty(), name = it.fullName.orEmpty(), role = it.role.orEmpty(), imageUrl = it.avatarUrl.orEmpty(),
                    chatUserId = it.chatUserId ?: it.id.orEmpty(), associatedClientIds = it.clientIds.orEmpty(), students = emptyList(),
                ),
            )
        }
        lastLoadedKey = page
        nextPageKey = body.nextPageToken?.takeIf { it > page }
        nextCursor = nextPageKey
        return contacts to nextPageKey
    }
}
