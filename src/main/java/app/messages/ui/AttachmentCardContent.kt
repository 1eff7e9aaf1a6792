/*
 * Renders one attachment as a 56dp-high row: a file-type icon picked from the attachment's MIME
 * type inside a faint accent border, the file name filling the middle, and a trailing button that
 * hands the attachment back through onAction. downloadMode only swaps the button's icon between
 * cloud-download and open; the callback is the same either way, so the caller decides what the
 * action does. When isSelfReceipt is true, a receipt status line for the attachment's message
 * appears under the row.
 */
package app.messages.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.messages.receipts.ReceiptStatusText
import app.ui.attachments.toMediaImageIcon
import app.ui.common.AppColors
import com.branelor.app.R
import typography.TextStylePresets
import com.branelor.global.messages.ui.models.BranelorAttachment
import io.getstream.chat.android.models.User

/**
 * Shared composable for rendering an attachment card - a bordered file-type icon,
 * filename text, download/open button, and optional receipt status.
 *
 * Takes a [downloadMode] flag to pick the button icon (download vs open).
 */
@Composable
fun AttachmentCardContent(
    attachment: BranelorAttachment,
    downloadMode: Boolean,
    isSelfReceipt: Boolean,
    isMessageRead: Boolean,
    sender: User,
    onAction: (BranelorAttachment) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Modifier order sets the final size: 48dp minus 8dp padding on each side leaves a
            // 32dp box, the 1dp border is drawn on that box, and the inner 6dp padding leaves a
            // 20dp glyph. Color.Unspecified keeps the icon's own colors.
            Icon(
                painter = attachment.attachment.mimeType.toMediaImageIcon(),
                contentDescription = stringResource(R.string.attach_icon_content_description),
                modifier = Modifier
                    .size(48.dp)
                    .padding(8.dp)
                    .border(
                        1.dp,
                        color = AppColors.Accent.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(2.dp),
                    )
                    .padding(6.dp),
                tint = Color.Unspecified,
            )
            // weight(1f) gives the name all the width left between the two fixed 48dp items, and
            // one-line ellipsis keeps long names from pushing the button out of the row.
            Text(
                text = attachment.fileName,
                modifier = Modifier.weight(1f),
                color = AppColors.PrimaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStylePresets.TabItemUnSelected,
            )
            // The click passes the whole attachment object, not only its file, so the handler can
            // reach its message and MIME type.
            IconButton(
                onClick = { onAction(attachment) },
                modifier = Modifier
                    .size(48.dp)
                    .padding(8.dp),
            ) {
                // downloadMode true shows svg_cloud_download; false shows svg_open.
                Icon(
                    painter = painterResource(
                        if (downloadMode) R.drawable.svg_cloud_download
                        else R.drawable.svg_open,
                    ),
                    contentDescription = null,
                )
            }
        }

        // Only self receipts get the status line, inset 12dp on both sides and 8dp at the bottom.
        if (isSelfReceipt) {
            ReceiptStatusText(
                isMessageRead = isMessageRead,
                message = attachment.message,
                sender = sender,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
            )
        }
    }
}
