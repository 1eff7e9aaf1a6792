package app.messages.ui

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.branelor.app.R
import com.branelor.global.messages.ui.media.MediaFilesDisplayFragment
import com.branelor.global.messages.ui.media.MediaFilesListFragment
import com.branelor.global.messages.ui.media.MediaGalleryFragment
import com.branelor.global.messages.ui.media.MediaListFragment
import com.branelor.global.messages.ui.models.BranelorAttachment
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.Flow
import lifecycleeffects.OnResumeEffect
import theme.AppTheme

/** The media list's content: kind 0 is the page of the fragment's thread; any other kind wraps kind 0 in the app's theme. */
class MediaListContent(private val fragment: MediaListFragment, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { if (kind == 0) MediaListPage(fragment) else AppTheme { MediaListPage(fragment) } }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The gallery's content (kind 11, as the fragment names it): the attachments of its "attachments" argument, in the app's theme. */
class MediaGalleryContent(private val fragment: MediaGalleryFragment, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val arguments = fragment.F
        val attachments = (
            if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelableArray("attachments", BranelorAttachment::class.java)
            else arguments?.getParcelableArray("attachments")?.filterIsInstance<BranelorAttachment>()?.toTypedArray()
            ) ?: emptyArray()
        val content: @Composable () -> Unit = { AppTheme { MediaGalleryPage(fragment, attachments.toList()) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/**
 * The files list's page, which the first commit's MediaFilesComposeLambda has its scaffold's content (ComposeScreenLambda
 * of kind 18) draw, with the composer.
 */
fun mediaFilesPageContent(fragment: MediaFilesListFragment, composer: Composer) {
    val content: @Composable () -> Unit = { MediaFilesPage(fragment) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** The file page's content (kind 10, as the fragment names it): the attachment of its "attachment" argument, in the app's theme. */
class MediaFilesDisplayContent(private val fragment: MediaFilesDisplayFragment, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val arguments = fragment.F
        val attachment = if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("attachment", BranelorAttachment::class.java)
        else arguments?.getParcelable("attachment") as? BranelorAttachment
        val content: @Composable () -> Unit = { AppTheme { MediaFileDisplayPage(fragment, attachment) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The media pages' view-model factory: the lazy owner's default factory, else the fragment's own. */
class MediaFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner?>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

/** Goes back once the view model has started going back, then lets it go back again later. */
@Composable
private fun GoBackEffect(fragment: Fragment, viewModel: GlobalMessagesViewModel, state: MediaState) {
    LaunchedEffect(state.goBackInitiated) {
        if (state.goBackInitiated) {
            NavHostFragment.findNavController(fragment).popBackStack()
            viewModel.handleEvent(MediaEvent.OnConsumeGoBack)
        }
    }
}

@Composable
private fun MediaTopBar(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(title, style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * The thread's media: its images and videos, newest first; one tapped opens the gallery at it (once, until this page
 * is back on screen).
 */
@Composable
private fun MediaListPage(fragment: MediaListFragment) {
    val viewModel: GlobalMessagesViewModel = viewModel()
    val state = viewModel.uiState.collectAsState().value as MediaState
    val items by state.mediaAttachments.collectAsState(emptyList<Any>())
    val attachments = (items as? List<*>).orEmpty().filterIsInstance<BranelorAttachment>()
    LaunchedEffect(Unit) { viewModel.handleEvent(MediaEvent.OnScreenViewed("Thread Media")) }
    OnResumeEffect(fragment.viewLifecycleOwner) { viewModel.handleEvent(MediaEvent.OnConsumeNavigateToGallery) }
    GoBackEffect(fragment, viewModel, state)
    Column(Modifier.fillMaxSize()) {
        MediaTopBar(state.groupName.ifEmpty { stringResource(R.string.media) }) { viewModel.handleEvent(MediaEvent.OnGoBack) }
        when {
            state.mediaListError -> MediaScreenItem(errorGridItem)
            state.mediaListLoading -> MediaScreenItem(loadingGridItem)
            attachments.isEmpty() -> Text(stringResource(R.string.media_empty), Modifier.padding(16.dp))
            else -> LazyVerticalGrid(GridCells.Fixed(3), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                items(attachments) { attachment ->
                    AttachmentTile(attachment, Modifier.aspectRatio(1f).clickable {
                        if (state.enableGalleryNavigation) {
                            viewModel.handleEvent(MediaEvent.OnNavigateToGallery)
                            val selected = attachments.map { it.copy(isSelected = it == attachment) }
                            NavHostFragment.findNavController(fragment)
                                .navigate(ActionMediaListToMediaGallery(selected.toTypedArray(), state.channel.cid))
                        }
                    })
                }
            }
        }
    }
}

/** One of the first commit's loading and error items of the media pages ([MediaScreenComposables]), with the minified composer. */
@Composable
private fun MediaScreenItem(item: MediaScreenComposables) = item(Unit, e0.o_2.of(currentComposer), 0)

/** An attachment as a plain tile with its name (no image is fetched). */
@Composable
private fun AttachmentTile(attachment: BranelorAttachment, modifier: Modifier) {
    Box(modifier.background(Color(0xFFB0BEC5)), contentAlignment = Alignment.Center) {
        Text(nameOf(attachment), Modifier.padding(4.dp), color = Color.Black)
    }
}

private fun nameOf(attachment: BranelorAttachment) =
    attachment.attachment.name ?: attachment.attachment.title ?: attachment.attachment.imageUrl ?: attachment.attachment.assetUrl.orEmpty()

/**
 * The gallery: the attachments one a page, from the one selected ([ScrollToAttachment]); a tap on a page turns full-screen mode on or off
 * (no bars then). Its actions download and share the current attachment, and flag its message where manual flagging
 * is enabled.
 */
@Composable
private fun MediaGalleryPage(fragment: MediaGalleryFragment, attachments: List<BranelorAttachment>) {
    val viewModel: GlobalMessagesViewModel = viewModel()
    val state = viewModel.uiState.collectAsState().value as MediaState
    val context = LocalContext.current
    val pager = rememberPagerState { attachments.size }
    LaunchedEffect(Unit) { viewModel.handleEvent(MediaEvent.OnScreenViewed("Thread Media Gallery")) }
    LaunchedEffect(pager) {
        // The gallery starts at the attachment selected, at its position in the list.
        ScrollToAttachment(pager, attachments.firstOrNull { it.isSelected })(this)
        snapshotFlow { pager.currentPage }.collect { page ->
            viewModel.handleEvent(MediaEvent.OnPageChanged(page))
            attachments.getOrNull(page)?.let { viewModel.handleEvent(MediaEvent.OnAttachmentSelected(it)) }
        }
    }
    GoBackEffect(fragment, viewModel, state)
    Column(Modifier.fillMaxSize()) {
        if (!state.isFullScreenMode) {
            MediaTopBar(stringResource(R.string.media_page, pager.currentPage + 1, attachments.size)) { viewModel.handleEvent(MediaEvent.OnGoBack) }
        }
        HorizontalPager(pager, Modifier.weight(1f).fillMaxWidth()) { page ->
            AttachmentTile(attachments[page], Modifier.fillMaxSize().clickable { viewModel.handleEvent(MediaEvent.OnToggleFullScreen) })
        }
        val current = attachments.getOrNull(pager.currentPage)
        if (!state.isFullScreenMode && current != null) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TextButton(onClick = { viewModel.handleEvent(MediaEvent.OnDownloadAttachment(context, current)) }) { Text(stringResource(R.string.media_download)) }
                TextButton(onClick = { viewModel.handleEvent(MediaEvent.OnShareAttachment(context, current)) }) { Text(stringResource(R.string.media_share)) }
                if (state.isManualFlaggedMessagesEnabled) {
                    TextButton(onClick = { viewModel.handleEvent(MediaEvent.OnFlagMessage(current)) }) { Text(stringResource(R.string.media_flag)) }
                }
            }
        }
    }
}

/** The thread's files, newest first, each its icon, name and download button; one tapped opens its page. */
@Composable
private fun MediaFilesPage(fragment: MediaFilesListFragment) {
    val viewModel: GlobalMessagesViewModel = viewModel()
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState().value as MediaState
    // The files come in pages (the first commit's pager, MediaPagerFactory).
    @Suppress("UNCHECKED_CAST")
    val files = (state.filesAttachments as Flow<PagingData<Any>>).collectAsLazyPagingItems()
    LaunchedEffect(Unit) { viewModel.handleEvent(MediaEvent.OnScreenViewed("Thread Files")) }
    GoBackEffect(fragment, viewModel, state)
    Column(Modifier.fillMaxSize()) {
        MediaTopBar(state.groupName.ifEmpty { stringResource(R.string.files) }) { viewModel.handleEvent(MediaEvent.OnGoBack) }
        when {
            state.filesListError || files.loadState.refresh is LoadState.Error -> MediaScreenItem(errorListItem)
            state.filesListLoading || files.loadState.refresh is LoadState.Loading -> MediaScreenItem(loadingListItem)
            files.itemCount == 0 -> Text(stringResource(R.string.files_empty), Modifier.padding(16.dp))
            else -> LazyColumn {
                items(files.itemCount) { index ->
                    val attachment = files[index] as? BranelorAttachment ?: return@items
                    // Each file is the first commit's attachment card, its button a download; the card opens the file's page.
                    Box(Modifier.fillMaxWidth().clickable {
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.mediaFilesDisplayFragment, Bundle().apply { putParcelable("attachment", attachment) })
                    }) {
                        AttachmentCardContent(
                            attachment, downloadMode = true, isSelfReceipt = false, isMessageRead = false,
                            sender = attachment.message?.user ?: User(name = attachment.userName),
                        ) { viewModel.handleEvent(MediaEvent.OnDownloadAttachment(context, it)) }
                    }
                }
            }
        }
    }
}

/** One file: its name, and its actions (open in the device's viewer, download, share). */
@Composable
private fun MediaFileDisplayPage(fragment: MediaFilesDisplayFragment, attachment: BranelorAttachment?) {
    val viewModel: GlobalMessagesViewModel = viewModel()
    val state = viewModel.uiState.collectAsState().value as MediaState
    val context = LocalContext.current
    GoBackEffect(fragment, viewModel, state)
    Column(Modifier.fillMaxSize()) {
        MediaTopBar(attachment?.let { nameOf(it) }.orEmpty()) { viewModel.handleEvent(MediaEvent.OnGoBack) }
        if (attachment != null) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TextButton(onClick = { viewModel.handleEvent(MediaEvent.OnOpenFile(context, attachment)) }) { Text(stringResource(R.string.media_open)) }
                TextButton(onClick = { viewModel.handleEvent(MediaEvent.OnDownloadAttachment(context, attachment)) }) { Text(stringResource(R.string.media_download)) }
                TextButton(onClick = { viewModel.handleEvent(MediaEvent.OnShareAttachment(context, attachment)) }) { Text(stringResource(R.string.media_share)) }
            }
        }
    }
}
