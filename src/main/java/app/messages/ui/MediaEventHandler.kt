package app.messages.ui

import androidx.paging.PagingData
import app.result.Success
import io.getstream.chat.android.models.SearchMessagesResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.withLock

/**
 * The media pages' state handlers, by [kind]: 0 turns full-screen mode on or off; 1 starts going back (once, until
 * it is consumed); 2 consumes it, so the page may go back again; 3 consumes a gallery navigation, so a tap may open
 * the gallery again. Each is handed the event and the update that replaces the state.
 */
class MediaEventHandler(private val viewModel: GlobalMessagesViewModel, continuation: Continuation<Unit>?, private val kind: Int) :
    suspend (Any) -> Unit, suspend (Any?, (Any) -> Unit) -> Unit {
    override suspend fun invoke(event: Any) = invoke(event, viewModel::emit)

    override suspend fun invoke(event: Any?, update: (Any) -> Unit) {
        val state = viewModel.currentState
        when (kind) {
            0 -> update(state.copy(isFullScreenMode = !state.isFullScreenMode))
            1 -> if (state.enableGoBack) update(state.copy(enableGoBack = false, goBackInitiated = true))
            2 -> update(state.copy(enableGoBack = true, goBackInitiated = false))
            else -> update(state.copy(enableGalleryNavigation = true))
        }
    }
}

/** The media pages' start ([InitializeCollector]'s handler): [mediaStateCollectorCoroutine] on the view model. */
class MediaStateCollectorCoroutine(private val viewModel: GlobalMessagesViewModel, continuation: Continuation<Unit>?) :
    suspend (Any) -> Unit, suspend (Any?, (Any) -> Unit) -> Unit {
    override suspend fun invoke(event: Any) = invoke(event, viewModel::emit)

    override suspend fun invoke(event: Any?, update: (Any) -> Unit) = mediaStateCollectorCoroutine(viewModel, update)
}

/** [ConsumeNavigateToGalleryCollector]'s handler, [MediaEventHandler] of kind 3. */
typealias GalleryNavigationHandler = MediaEventHandler

/**
 * The media pages' load: the first commit's [mediaLoadCoroutine] (the connected user, the "channel_id" argument's
 * channel, cid "type:id", its name and the pager of its files; a channel that can't be loaded shows both lists'
 * errors), then the channel's media attachments from its messages as a list (the media data source's use case and
 * mapper): that load pages the media in place of the files only where the state's loadMedia is set, which no code sets.
 */
class MediaInitialLoad(private val viewModel: GlobalMessagesViewModel, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    // Under the view model's mutex, as its event handlers run: the start's handler (mediaStateCollectorCoroutine)
    // copies the state it read before its flags' suspending reads, and would otherwise put back the state before the load.
    override suspend fun invoke(scope: CoroutineScope) = viewModel.mutex.withLock {
        mediaLoadCoroutine(viewModel)
        val loaded = viewModel.currentState
        if (loaded.mediaListError) return@withLock
        val media = viewModel.mediaAttachmentsDataSource
        val mediaMessages = media.getMediaAttachmentsUseCase.searchAttachments(loaded.channel.cid, null, PAGE_SIZE)
        viewModel.setState(
            viewModel.currentState.copy(
                mediaAttachments = flowOf(media.mapper.mapMessages(messagesOf(mediaMessages) ?: emptyList(), loaded.currentUser)),
                mediaListLoading = false,
                mediaListError = messagesOf(mediaMessages) == null,
            )
        )
    }

    private fun messagesOf(result: Any) = ((result as? Success)?.data as? SearchMessagesResult)?.messages

    private companion object {
        const val PAGE_SIZE = 100
    }
}

/** The media list's attachments before the load: none. */
class InitialMediaAttachments(private val kind: Int, continuation: Continuation<Unit>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(emptyList<Any>())
}

/** The files list's pages before the load: none. */
class InitialFileAttachments(private val kind: Int, continuation: Continuation<Unit>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(PagingData.empty<Any>())
}
