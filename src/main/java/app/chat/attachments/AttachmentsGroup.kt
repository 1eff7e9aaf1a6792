/*
 * Lays the attachment urls out in one horizontally scrolling lazy row. Each item is drawn by the
 * caller and wrapped in a clickable box that reports its position and url.
 */
package app.chat.attachments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/** A row of image attachments (by url), each drawn by [content]; a tap reports its index and url. */
@Composable
fun AttachmentsGroup(
    attachments: ImmutableList<String>,
    modifier: Modifier = Modifier,
    onClick: (Int, String) -> Unit,
    content: @Composable (String) -> Unit,
    padding: PaddingValues,
) {
    // contentPadding insets the scrolled content rather than the row itself, so the end items
    // start inset but can scroll to the edge.
    LazyRow(modifier = modifier, contentPadding = padding, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // No key is given, so items are keyed by position, and two equal urls still report their
        // own indexes.
        itemsIndexed(attachments) { index, url ->
            Box(Modifier.clickable { onClick(index, url) }) { content(url) }
        }
    }
}
