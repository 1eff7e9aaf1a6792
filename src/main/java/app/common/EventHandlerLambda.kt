package app.common

import app.messages.ui.GlobalMessagesViewModel
import app.messages.ui.MediaEvent
import kotlin.coroutines.Continuation

/**
 * The media gallery's handlers, by [kind]: 9 an attachment picked in the gallery, 10 a gallery navigation started
 * (no other until it is consumed), 11 the gallery's page changed.
 */
class EventHandlerLambda(private val viewModel: GlobalMessagesViewModel, continuation: Continuation<Unit>?, private val kind: Int) :
    suspend (Any) -> Unit, suspend (Any?, (Any) -> Unit) -> Unit {
    override suspend fun invoke(event: Any) = invoke(event, viewModel::emit)

    override suspend fun invoke(event: Any?, update: (Any) -> Unit) {
        val state = viewModel.currentState
        when (kind) {
            9 -> viewModel.globalMessagesAnalytics.logEvent(
                "Media Attachment Selected", mapOf("type" to (event as MediaEvent.OnAttachmentSelected).attachment.attachment.type),
            )
            10 -> update(state.copy(enableGalleryNavigation = false))
            else -> viewModel.globalMessagesAnalytics.logEvent(
                "Media Gallery Page Changed", mapOf("page" to (event as MediaEvent.OnPageChanged).page),
            )
        }
    }
}
