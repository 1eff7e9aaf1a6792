/*
 * Picks a drawable for a file's mime type. The type is lowercased with the root locale, so case
 * does not matter, and resolved to an ExtensionFile kind; a null type is resolved as an empty
 * string.
 */
package app.ui.attachments

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.files.ExtensionFile
import com.branelor.app.R
import java.util.Locale

/** The icon of the kind of file this mime type names (null for none), as the attachments list picks it. */
@Composable
fun String?.toMediaImageIcon(): Painter = painterResource(
    when (ExtensionFile.resolve(this?.lowercase(Locale.ROOT).orEmpty())) {
        // Generic files share the document icon, and ZIP archives below use the general files
        // icon.
        ExtensionFile.GENERIC_FILE, ExtensionFile.DOC -> R.drawable.ic_doc_filled
        ExtensionFile.CSV -> R.drawable.ic_csv_filled
        ExtensionFile.TXT -> R.drawable.ic_text_filled
        ExtensionFile.SPREADSHEET -> R.drawable.ic_spreadsheet_filled
        ExtensionFile.IMAGE -> R.drawable.ic_image_filled
        ExtensionFile.PDF -> R.drawable.ic_pdf_filled
        ExtensionFile.VIDEO -> R.drawable.ic_video_filled
        ExtensionFile.AUDIO -> R.drawable.ic_audio_filled
        ExtensionFile.PPT -> R.drawable.ic_ppt_filled
        ExtensionFile.ZIP -> R.drawable.ic_files_filled
    },
)
