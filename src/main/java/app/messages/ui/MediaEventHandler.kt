package app.messages.ui

import app.result.Success
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.SearchMessagesResult
import io.getstream.chat.android.models.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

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
 * The media pages' load: the connected user and the "channel_id" argument's channel (cid "type:id"), then the
 * channel's media and file attachments from its messages (each list by its data source's use case and mapper). A
 * channel or list that can't be loaded shows its list's error.
 */
class MediaInitialLoad(private val viewModel: GlobalMessagesViewModel, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = (viewModel.getStreamUserUseCase.getStreamUser() as? Success)?.data as? User
        val cid = viewModel.savedStateHandle.get<String>("channel_id") ?: ""
        val channel = (viewModel.getChannelUseCase.getChannel(cid) as? Success)?.data as? Channel
        if (channel == null) {
            viewModel.setState(
                viewModel.currentState.copy(mediaListLoading = false, mediaListError = true, filesListLoading = false, filesListError = true)
            )
            return
        }
        val media = viewModel.mediaAttachmentsDataSource
        val files = viewModel.fileAttachmentsDataSource
        val mediaMessages = media.getMediaAttachmentsUseCase.searchAttachments(channel.cid, null, PAGE_SIZE)
        val fileMessages = files.getFileAttachmentsUseCase.searchAttachments(channel.cid, null, PAGE_SIZE)
        viewModel.setState(
            viewModel.currentState.copy(
                groupName = channel.name,
                currentUser = user,
                channel = channel,
                mediaAttachments = flowOf(media.mapper.mapMessages(messagesOf(mediaMessages) ?: emptyList(), user)),
                filesAttachments = flowOf(files.mapper.mapMessages(messagesOf(fileMessages) ?: emptyList(), user)),
                mediaListLoading = false,
                mediaListError = messagesOf(mediaMessages) == null,
                filesListLoading = false,
                filesListError = messagesOf(fileMessages) == null,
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

/** The files list's attachments before the load: none. */
class InitialFileAttachments(private val kind: Int, continuation: Continuation<Unit>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(emptyList<Any>())
}
