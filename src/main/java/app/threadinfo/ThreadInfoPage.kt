package app.threadinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.callbacks.ConfirmDialog
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import lc.InfoNavigationRow

/**
 * The thread info page's body (ChatInfoContentLambda's): the thread's name, which a group thread (more than two
 * members) may rename, the rows that lead to its pages (add members while the thread is not frozen, media, files,
 * pinned messages, thread settings) and its members, the signed-in user's role marked as theirs; staff may remove
 * the other members of a thread that is not frozen (the first commit's members sheet opens for
 * `canManageMembers && !channel.frozen`), and the user may leave the thread, each once confirmed. Its clicks go to
 * [onEvent] as ChannelInfoViewModel's events; thread settings go to [onThreadSettingsClick] with the channel's id.
 */
@Composable
fun ThreadInfoPage(
    padding: PaddingValues,
    modifier: Modifier?,
    onEvent: (Any?) -> Any?,
    state: ThreadInfoState,
    isGroupChannel: Boolean,
    channel: Channel,
    onThreadSettingsClick: (Any?) -> Any?,
    channelId: String,
    channelState: State<*>,
    renaming: MutableState<Boolean>,
) {
    // The view model's channel once it is loaded (renamed, members added or removed), else the message list's.
    val shown = if (state.channel.cid.isNotEmpty()) state.channel else (channelState.value as? Channel ?: channel)
    Column((modifier ?: Modifier).fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
        Text(shown.name, Modifier.padding(16.dp), fontSize = 22.sp, fontWeight = FontWeight.Bold)
        if (isGroupChannel) {
            if (renaming.value) {
                OutlinedTextField(
                    state.groupName, { onEvent(ChannelNameChanged(it)) }, Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    label = { Text(stringResource(R.string.thread_info_thread_name)) },
                )
                Row(Modifier.padding(horizontal = 8.dp)) {
                    TextButton({ onEvent(EditChannelNameDismissed); renaming.value = false }) {
                        Text(stringResource(R.string.thread_info_cancel))
                    }
                    TextButton({ onEvent(SaveChannelNameClicked); renaming.value = false }) {
                        Text(stringResource(R.string.thread_info_save))
                    }
                }
            } else {
                InfoRow(stringResource(R.string.thread_info_rename)) { onEvent(EditChannelNameClicked); renaming.value = true }
            }
        }
        HorizontalDivider()
        if (!shown.frozen) {
            InfoRow(stringResource(R.string.add_members)) { onEvent(AddMembersClicked) }
        }
        InfoRow(stringResource(R.string.media)) { onEvent(MediaClicked) }
        InfoRow(stringResource(R.string.files)) { onEvent(FilesClicked) }
        InfoRow(stringResource(R.string.pinned_messages)) { onEvent(PinnedMessagesClicked) }
        InfoRow(stringResource(R.string.thread_settings)) { onThreadSettingsClick(channelId) }
        HorizontalDivider()
        Text(stringResource(R.string.thread_info_members), Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
        val removing = remember { mutableStateOf<Member?>(null) }
        val leaving = remember { mutableStateOf(false) }
        for (member in state.membersList ?: shown.members) {
            val isCurrentUser = member.user.id == state.currentUser?.id
            val onRemove: (() -> Unit)? = if (!isCurrentUser && state.currentUserIsStaff && !shown.frozen) {
                { onEvent(RemoveMemberClicked(member)); removing.value = member }
            } else {
                null
            }
            MemberRow(member, isCurrentUser, onRemove) { onEvent(MemberClicked(member)) }
        }
        HorizontalDivider()
        InfoRow(stringResource(R.string.thread_info_leave)) { onEvent(LeaveChannelClicked); leaving.value = true }
        removing.value?.let { member ->
            val onDismiss = { onEvent(RemoveMemberDismissed); removing.value = null }
            ConfirmDialog(
                null, stringResource(R.string.thread_info_remove_member_confirm, member.user.name.ifEmpty { member.user.id }), onDismiss,
                { onEvent(RemoveMemberConfirmed); removing.value = null }, onDismiss,
                stringResource(R.string.thread_info_remove_member), stringResource(R.string.thread_info_cancel),
            )
        }
        if (leaving.value) {
            val onDismiss = { onEvent(LeaveChannelDismissed); leaving.value = false }
            ConfirmDialog(
                null, stringResource(R.string.thread_info_leave_confirm), onDismiss,
                { onEvent(LeaveChannelConfirmed); leaving.value = false }, onDismiss,
                stringResource(R.string.thread_info_leave_action), stringResource(R.string.thread_info_cancel),
            )
        }
    }
}

/** A row that leads on: the first commit's InfoNavigationRow (its title and chevron), 36 dp high as its page sets them. */
@Composable
private fun InfoRow(title: String, onClick: () -> Unit) {
    val click = object : Zs.a_2<Unit> {
        override fun invoke() = onClick()
    }
    InfoNavigationRow(
        click, title, painterResource(R.drawable.icon_chevron_right),
        Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(36.dp), null, e0.o_2.of(currentComposer), 0,
    )
}

/**
 * A member's row: their name and their school role (the user's metadata, else their chat role), the signed-in user's
 * marked as theirs, and [onRemove]'s control where the member may be removed.
 */
@Composable
private fun MemberRow(member: Member, isCurrentUser: Boolean, onRemove: (() -> Unit)?, onClick: () -> Unit) {
    val metadata = member.user.extraData["metadata"]
    var role = ((metadata as? Map<*, *>)?.get("role") as? String) ?: member.user.role
    if (isCurrentUser) {
        role = stringResource(2132017752, role)
    }
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.weight(1f)) {
            Text(member.user.name.ifEmpty { member.user.id })
            if (role.isNotEmpty()) {
                Text(role, fontSize = 13.sp)
            }
        }
        if (onRemove != null) {
            TextButton(onRemove) { Text(stringResource(R.string.thread_info_remove_member)) }
        }
    }
}
