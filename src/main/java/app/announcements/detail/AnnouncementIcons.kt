package app.announcements.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.R
import app.compose.util.UiUtils
import app.ui.typography.AppColors

/** The announcement detail's fixed contents: an image thumbnail and the retry button's label. */
object AnnouncementIcons {
    /** One image of the announcement (by its url): a placeholder box, the url its description. */
    val imageContent: @Composable (String) -> Unit = { url ->
        Box(Modifier.width(160.dp).fillMaxHeight().background(AppColors.placeholder).semantics { contentDescription = url })
    }

    val retryContent: @Composable RowScope.() -> Unit = { Text(UiUtils.getString(R.string.retry)) }
}
