package app.paging

import androidx.paging.PagingSource
import app.messages.contacts.ChatViewModel2
import com.branelor.global.messages.ui.models.ContactsSectionItemUI

/** The contacts' paging source (kind 1), for a new thread or for adding members to one. */
class ModePagingSourceProvider(
    private val viewModel: ChatViewModel2,
    private val isAddingMembers: Boolean,
    private val kind: Int,
) : () -> PagingSource<Int, ContactsSectionItemUI> {
    override fun invoke(): PagingSource<Int, ContactsSectionItemUI> = viewModel.contactsDataSource.createPagingSource()
}
