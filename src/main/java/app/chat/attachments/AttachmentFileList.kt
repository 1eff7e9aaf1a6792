package app.chat.attachments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branelor.attachments.ui.models.AttachmentUI
import kotlinx.collections.immutable.ImmutableList

/**
 * The file list of a post, under the name the announcement card calls it by (chat.ui.compose.ChatComposeKt is the file
 * facade of the notification pages, which Kotlin code cannot name).
 */
object ChatComposeKt {
    /** The files of a message or post, each by its name; a tap reports the file and its index. */
    @JvmStatic
    @Composable
    fun AttachmentFileList(files: ImmutableList<AttachmentUI>, onFileClick: (AttachmentUI, Int) -> Unit) {
        Column {
            files.forEachIndexed { index, file ->
                Text(file.fileName, Modifier.fillMaxWidth().clickable { onFileClick(file, index) }.padding(vertical = 8.dp))
            }
        }
    }
}
