/*
 * Fills a lazy list scope with a header, one item per loaded entry and at most one trailing status
 * item. The header comes from ComposeContentLambda over headerState. The entries use
 * paginationState.c() as their count and ContactsState as item content, and the trailing item
 * depends on the class of paginationState.e().c.
 */
package app.ui.common

import app.compose.screens.ComposeContentLambda
import app.messages.contacts.SearchContactsState

class PaginatedLazyColumn(
    private val paginationState: S3.c_2<*>,
    private val headerState: SearchContactsState,
    private val onItemClick: (Any) -> Unit,
    private val onRetryClick: (Any) -> Unit,
    private val onLoadMoreClick: (Any) -> Unit,
    private val onRefreshClick: (Any) -> Unit,
    private val showPlaceholder: Boolean,
) : (I.k_2) -> Unit {
    override operator fun invoke(paginatedLazyColumn: I.k_2) {

        I.k_2.q(
            paginatedLazyColumn,
            m0.b_2(
                ComposeContentLambda(headerState, 10),
                true,
                1537028744
            )
        )
        I.k_2.s(
            paginatedLazyColumn,
            paginationState.c(),
            m0.b_2(
                ContactsState(
                    paginationState,
                    headerState,
                    onItemClick,
                    onRetryClick,
                    onLoadMoreClick,
                    onRefreshClick,
                    showPlaceholder,
                ), true, 632624991
            )
        )
        // The branches are tried in order and the first match wins: T_2 adds the loading item, S_2
        // the error item, and U_2 with zero entries the empty item. Failing those, c.a together
        // with showEndOfList adds the end item. For example, U_2 with 0 entries shows the empty
        // item even when showEndOfList is true.
        if (paginationState.e().c is R3.T_2) {
            I.k_2.q(
                paginatedLazyColumn,
                ChatUiState.loadingItem
            )
        } else if (paginationState.e().c is R3.S_2) {
            I.k_2.q(
                paginatedLazyColumn,
                ChatUiState.errorItem
            )
        } else if (paginationState.e().c is R3.U_2 && paginationState.c() == 0) {
            I.k_2.q(
                paginatedLazyColumn,
                ChatUiState.emptyItem
            )
        } else if (paginationState.e().c.a && headerState.showEndOfList) {
            I.k_2.q(
                paginatedLazyColumn,
                ChatUiState.endItem
            )
        }
    }
}
