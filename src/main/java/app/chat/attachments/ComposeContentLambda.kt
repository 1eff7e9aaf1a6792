/*
 * Builds the add-members screen as a composable that its caller runs as a plain two-argument
 * function. On entry the view model is moved into adding and multi-select modes. Its contacts
 * source is paged into a presenter, and a pending profile request is consumed once and then
 * followed. Everything drawn comes from one collected state.
 */
package app.chat.attachments

import com.bumptech.glide.ContactsList
import com.bumptech.glide.ContactsSearch
import com.bumptech.glide.RecipientChip
import a0.N_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.paging.PagingData
import app.messages.contacts.AddMembersClick
import app.messages.contacts.SearchContactsEvent
import app.messages.contacts.ChatViewModel2
import app.messages.contacts.emit
import app.messages.contacts.MultiSelectToggle
import app.paging.MainThreadPagingPresenter
import app.threadinfo.AddMembersCallback
import app.threadinfo.AddMembersToThreadInfoAction
import com.branelor.app.R
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.threadinfo.AddMembersFragment
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import com.google.android.gms.internal.measurement.x1_2
import app.messages.contacts.contactPages
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Kind 15: the add members page of the channel [channelId], on the fragment's ChatViewModel2 in its adding-members,
 * multi-select mode: back, the search, the school's contacts (a tap joins or leaves the selection), the selected
 * contacts as chips and Add, which hands them to thread info (AddMembersToThreadInfoAction); a contact's details open
 * their profile (AddMembersCallback's kind 1).
 */
class ComposeContentLambda(
    private val scaffoldState: N_2,
    private val fragment: AddMembersFragment,
    private val channelId: String,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The page is wrapped in a composable lambda so that it can run on the composer that is
        // handed in.
        val content: @Composable () -> Unit = { AddMembersPage(fragment, channelId) }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun AddMembersPage(fragment: AddMembersFragment, channelId: String) {
    val viewModel = fragment.viewModelDelegate.value
    // The effect is keyed on the view model, so the mode checks run once for each view model, not
    // on every recomposition.
    LaunchedEffect(viewModel) {
        // Each event is sent only when its flag is off, so a view model that is already in that
        // mode gets no event.
        if (!viewModel.state.value.isAddingMembers) viewModel.sendEvent(AddMembersClick)
        if (!viewModel.state.value.isMultiSelect) viewModel.sendEvent(MultiSelectToggle)
    }
    val state by viewModel.state.collectAsState()
    val source = state.contactsSource
    // The paging flow is kept for each source. With no source, an empty page is shown.
    val pages = remember(source) { source?.contactPages ?: flowOf(PagingData.empty()) }
    // A new presenter is made whenever the flow changes, so pages from an older source are not
    // mixed in.
    val contacts = remember(pages) { MainThreadPagingPresenter<ContactsSectionItemUI>() }
    // collectLatest cancels an unfinished collection when new paging data arrives, so the
    // presenter only gets the newest data.
    LaunchedEffect(contacts) { pages.collectLatest(contacts::collectFrom) }
    // The list marks its rows by these ids. A selected contact with no contact data gives null.
    val selectedIds = state.selectedContacts.map { it.contact?.userId }
    // A contact's details open once.
    val details = state.userMetadataNavArgs
    // The effect runs once for each new args value and does nothing while the args are null.
    LaunchedEffect(details) {
        details ?: return@LaunchedEffect
        viewModel.sendEvent(SearchContactsEvent.OnConsumeUserInfoClick)
        // The args captured above are used here, so the navigation does not depend on what the
        // consume event does to state.
        AddMembersCallback(fragment, 1)(details)
    }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton({ x1_2.l(fragment).f() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }
            Text(stringResource(R.string.add_members), Modifier.weight(1f), fontWeight = FontWeight.Bold)
            TextButton({
                // The nav args are read back from the fragment's own arguments, and default ones
                // are used if they are missing.
                val args = fragment.arguments?.let { BundleCompat.getSerializable(it, "user_metadata_nav_args", UserMetadataNavArgs::class.java) }
                // Add is disabled while nothing is selected, so the thread info page never
                // receives an empty array.
                x1_2.l(fragment).navigate(
                    AddMembersToThreadInfoAction(args ?: UserMetadataNavArgs(), channelId, state.selectedContacts.toTypedArray()),
                )
            }, enabled = state.selectedContacts.isNotEmpty()) { Text(stringResource(R.string.add_members_add)) }
        }
        ContactsSearch(viewModel, state)
        FlowRow(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each selected contact gets one chip, in selection order, and the chips wrap onto new
            // lines.
            state.selectedContacts.forEach { RecipientChip(viewModel, it) }
        }
        ContactsList(viewModel, contacts, selectedIds)
    }
}
