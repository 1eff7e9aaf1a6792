package app.chat.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.participants.ChatParticipant
import com.branelor.global.messages.ui.models.BranelorAttachment
import io.getstream.chat.android.models.User

/** The app's composables that the decompiled lists call with their composer. */
object ChatComposables {
    /** The line between two class announcements. */
    @JvmStatic
    fun ClassAnnouncementItemDivider(modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { HorizontalDivider(modifier ?: Modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** A row that can be selected: its labels beside a check showing [selected]; a click runs [onClick]. */
    @JvmStatic
    fun SelectableRow(selected: Boolean, labels: List<String>, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(modifier.selectable(selected, onClick = onClick)) {
                Checkbox(selected, null)
                Column { labels.forEach { Text(it) } }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** An attachment in a list of them: its name and who sent it, selected or not; a click hands it on. */
    @JvmStatic
    fun AttachmentRow(
        selected: Boolean, attachment: BranelorAttachment, user: User, onClick: (Any) -> Unit, modifier: Modifier, composer: Composer, changed: Int,
    ) = SelectableRow(selected, listOf(attachment.attachment.name.orEmpty(), user.name), modifier, { onClick(attachment) }, composer, changed)
}

/** A school in the list of [schools]: its name, selected or not; a click hands it on. */
fun PollOptionRow(
    school: ChatParticipant, selected: Boolean, schools: List<ChatParticipant>, onClick: (ChatParticipant) -> Unit, modifier: Modifier,
    composer: Composer, changed: Int,
) = ChatComposables.SelectableRow(selected, listOf(school.name), modifier, { onClick(school) }, composer, changed)
