/*
 * Draws the class announcements page from the view model's state and sends every user action back
 * through dispatch instead of changing state itself. The state supplies the filter, the
 * translation notice flag, the announcements, the selected announcement, the loading flag and the
 * close action. Closing runs one way: once the close action becomes FreeProduct, ContentSlot is
 * dispatched and then onClose runs.
 */
package com.branelor.notification.center.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilterChip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.notifications.classannouncements.AnnouncementButtonContent
import app.notifications.classannouncements.AnnouncementFilterChipContent
import app.notifications.classannouncements.AnnouncementItemsContent
import app.notifications.classannouncements.AnnouncementLoadingPlaceholder
import app.notifications.classannouncements.ClassAnnouncementsViewModel
import app.notifications.classannouncements.ContentSlot
import app.notifications.classannouncements.MarkAllAsSeen
import app.notifications.classannouncements.OnFilterTypeChange
import app.notifications.classannouncements.OnSelectedItem
import app.notifications.classannouncements.RefreshRequested
import com.branelor.app.R
import com.branelor.rooms.notification.center.provider.domain.models.ActivityFilterType
import events.FreeProduct

/**
 * The class announcements page (the notifications destination): mark all read, the unread filter, and the school's
 * announcements, each with its class, author, text and wards; a tapped one is the open one. Back closes the page.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ClassAnnouncementsScreen(onClose: () -> Unit, viewModel: ClassAnnouncementsViewModel) {
    // The state is collected only while the lifecycle is at least started, so changes made in the
    // background are picked up on return.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Back only dispatches RefreshRequested; onClose is never called here, only from the effect
    // below.
    BackHandler { viewModel.dispatch(RefreshRequested) }
    // Keyed on closeAction, so this reruns each time that value changes and does nothing for any
    // value other than FreeProduct.
    LaunchedEffect(state.closeAction) {
        if (state.closeAction == FreeProduct) {
            viewModel.dispatch(ContentSlot)
            onClose()
        }
    }
    val unread = state.filter == ActivityFilterType.ACTIVITY_FILTER_UNREAD
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.notifications), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton({ viewModel.dispatch(MarkAllAsSeen) }) { AnnouncementButtonContent.TEXT_INSTANCE(this, currentComposer, 0) }
        }
        FilterChip(
            unread,
            {
                // The chip toggles. From unread the filter goes to unspecified, and from any other
                // filter it goes to unread. For example, unspecified, then a tap gives unread,
                // then another tap gives unspecified.
                val filter = if (unread) ActivityFilterType.ACTIVITY_FILTER_UNSPECIFIED else ActivityFilterType.ACTIVITY_FILTER_UNREAD
                viewModel.dispatch(OnFilterTypeChange(filter))
            },
            { Text(stringResource(R.string.filter_unread)) },
            Modifier.padding(horizontal = 16.dp),
        )
        // The notice line appears only when the state asks for it and takes no space otherwise.
        if (state.isTranslatedByGoogleVisible) {
            Text(stringResource(R.string.translated_by_google), Modifier.padding(horizontal = 16.dp))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by id so they keep their identity when the list changes. LazyColumn
            // requires those keys to be unique within the list.
            itemsIndexed(state.announcements, { _, it -> it.id }) { index, announcement ->
                val select = { viewModel.dispatch(OnSelectedItem(announcement)) }
                Column(Modifier.fillMaxWidth().clickable(onClick = select).padding(16.dp)) {
                    // The chips: the class, the first ward and, with more wards, how many more (AnnouncementFilterChipContent's variants).
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The range is inclusive. With 0 wards only variant 0 is drawn, with 1
                        // ward variants 0 and 1, and with 2 or more wards variants 0, 1 and 2.
                        // Tapping any chip also selects the announcement.
                        for (variant in 0..minOf(announcement.wards.size, 2)) {
                            androidx.compose.material.FilterChip(false, select) { AnnouncementFilterChipContent(announcement, variant)(this, currentComposer, 0) }
                        }
                    }
                    Text(announcement.authorName, style = MaterialTheme.typography.labelMedium)
                    // Only the announcement equal to the selected one is shown in full; every
                    // other one is cut to three lines.
                    Text(announcement.content, maxLines = if (announcement == state.selectedItem) Int.MAX_VALUE else 3)
                }
                // This is drawn after each row with that row's index, outside the clickable
                // column.
                AnnouncementItemsContent(this, index, currentComposer, 0)
            }
            // The placeholder shows only while loading with nothing to show yet, and the next
            // check covers an empty list once loading ends. When announcements exist, neither
            // extra item is added.
            if (state.isLoading && state.announcements.isEmpty()) {
                item { AnnouncementLoadingPlaceholder(currentComposer, 0) }
            }
            if (!state.isLoading && state.announcements.isEmpty()) {
                item { AnnouncementButtonContent.ITEM_INSTANCE(this, currentComposer, 0) }
            }
        }
    }
}
