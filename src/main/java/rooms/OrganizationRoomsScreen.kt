/*
 * Shows the organization's rooms page from the AttachmentsViewModel's UI state. The page has an
 * optional row of class chips, a retry message when the first load fails, and then the stream's
 * posts. The state's paging flow feeds a MainThreadPagingPresenter, which the list reads by index
 * as it draws. Tapping a chip or the retry button sends an event back to the view model.
 */
package rooms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.paging.MainThreadPagingPresenter
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.collectLatest
import app.attachments.screen.AttachmentsScreenContent
import app.attachments.screen.AttachmentsViewModel
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import com.branelor.attachments.ui.models.AttachmentUI
import files.AttachmentOpener
import app.attachments.screen.OnClassStudentChanged
import app.attachments.screen.RetryLoading
import com.branelor.app.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import models.StreamPostUi

/**
 * The organization's rooms: the user's classes (a guardian's by ward) to pick the class and student whose stream is
 * shown (where [showClasses]), then the stream's posts, paged, each drawn by [AttachmentsScreenContent]; a failed load
 * offers its retry.
 */
@Composable
fun OrganizationRoomsScreen(showClasses: Boolean, viewModel: AttachmentsViewModel) {
    // Recomposes on each new UI state and stops collecting while the lifecycle is below started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // With no paging flow in the state, an empty flow is used and the list stays empty; the cast
    // does not check the element type.
    @Suppress("UNCHECKED_CAST")
    val pages = (state.listItemsFlow ?: emptyFlow<PagingData<StreamPostUi>>()) as Flow<PagingData<StreamPostUi>>
    // Keyed on the flow, so a new flow from the state gives a fresh presenter and the old one's
    // pages are dropped.
    val posts = remember(pages) { MainThreadPagingPresenter<StreamPostUi>() }
    // collectLatest drops the previous PagingData once a newer one arrives, and the effect
    // restarts with each new presenter.
    LaunchedEffect(posts) { pages.collectLatest(posts::collectFrom) }
    // Null until the presenter reports its first load states, so no error message can show before
    // then.
    val loadStates by posts.loadStateFlow.collectAsState(null)
    val context = LocalContext.current
    // One opener per context, reused across recompositions.
    val opener = remember(context) { AttachmentOpener(context) }
    Column {
        if (showClasses) {
            LazyRow {
                // A null ward means the user's own classes, and the chip shows the class name
                // alone. Otherwise, for example, class Math for ward Ana reads "Math (Ana)", and
                // the chip is selected only when both the class id and the student id match.
                state.classesMap.forEach { (ward, classes) ->
                    items(classes) { classRoom ->
                        FilterChip(
                            selected = classRoom.id == state.classId && (ward == null || ward.id == state.studentId),
                            onClick = { viewModel.onEvent(OnClassStudentChanged(classRoom.id, ward?.id)) },
                            label = { Text(if (ward == null) classRoom.name else "${classRoom.name} (${ward.firstName})") },
                            modifier = Modifier.padding(4.dp),
                        )
                    }
                }
            }
        }
        // Only a failed refresh shows the message; failures while loading later pages do not.
        val refresh = loadStates?.refresh
        if (refresh is LoadState.Error) {
            Text(stringResource(R.string.streams_load_failed), Modifier.padding(16.dp))
            TextButton(onClick = { viewModel.onEvent(RetryLoading) }) { Text(stringResource(R.string.retry)) }
        }
        LazyColumn {
            // Counts the presenter's shown items; an index with no loaded post draws nothing.
            items(posts.shown.size) { index ->
                posts[index]?.let { post ->
                    val headerExpanded = remember(post.id) { e0.w_2.u(false) }
                    val showFullText = remember(post.id) { e0.w_2.u(false) }
                    // The post as the first commit's content draws it, in the stream's list (not its details). A file
                    // or image tapped opens in the device's viewer; the code names no page of a post's related items.
                    AttachmentsScreenContent(
                        false, post, x6.F_2(post.text), { }, { attachments, position ->
                            opener.open((attachments as List<*>)[position as Int] as AttachmentUI)
                        }, opener, headerExpanded, showFullText,
                    ).invoke(e0.o_2.of(currentComposer), 0)
                }
            }
        }
    }
}
