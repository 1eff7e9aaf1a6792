package screens

import app.paging.MainThreadPagingPresenter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.announcements.detail.AssignmentViewModel
import app.announcements.ui.AnnouncementScreens
import app.feed.MainApiV1CombinedFeedList
import app.ui.common.LocalProvidedMessageRef
import app.ui.expandable.ExpandableTextStateFactory
import feedstate.FeedState
import feedstate.FeedViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * The feed's list: the combined feed's entries (of the feed tab's view model), each as an announcement card (its author,
 * date and text); a tap opens the entry's detail sheet. [changed] is the compose change mask that the caller passes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedScreenContent(state: FeedState, changed: Int) {
    val viewModel = hiltViewModel<FeedViewModel>()
    val feed = remember(viewModel) { MainThreadPagingPresenter<MainApiV1CombinedFeedList._embededClass>() }
    LaunchedEffect(feed) { viewModel.combinedFeed.collectLatest(feed::collectFrom) }
    val messageRef = LocalProvidedMessageRef.current
    var opened by remember { mutableStateOf<String?>(null) }
    LazyColumn(state = state.listState ?: rememberLazyListState()) {
        items(feed.shown.size) { index ->
            // Reading an entry tells the pager how far the list has come, so that it loads the next page in time.
            val item = feed[index] ?: return@items
            val announcement = remember(item) { item.toAnnouncementUi() }
            AnnouncementScreens.AnnouncementCardContent(
                announcement = announcement,
                expandableTextState = ExpandableTextStateFactory.rememberState(announcement.content, false) {},
                isLiterateReadm = false,
                onOpenAttachment = { attachment, _ -> messageRef.openAttachment(attachment) },
                modifier = Modifier.fillMaxWidth().clickable { opened = item.id }.padding(16.dp),
            )
        }
    }
    opened?.let { id ->
        AnnouncementScreens.AnnouncementDetailSheet(
            announcementId = id,
            studentName = "",
            onClose = { opened = null },
            wardId = "",
            sheetState = rememberModalBottomSheetState(),
            viewModel = hiltViewModel<AssignmentViewModel>(),
        )
    }
}
