package attachmentlist

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.attachments.ChatComposeKt
import com.branelor.attachments.ui.models.AttachmentUI
import files.AttachmentOpener
import kotlinx.collections.immutable.ImmutableList

/** A post's files, in the form that decompiled code calls it: the announcements' file list. */
object AttachmentsListKt {
    /** Each file by its name; a tap hands [onClick] the file and its index. */
    @JvmStatic
    fun AttachmentsList(
        files: ImmutableList<Any?>, modifier: Modifier, onClick: Function2<Any?, Any?, Any?>, opener: AttachmentOpener,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val attachments = files as ImmutableList<AttachmentUI>
        val content: @Composable () -> Unit = {
            Box(modifier) { ChatComposeKt.AttachmentFileList(attachments) { file, index -> onClick(file, index) } }
        }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
