package actions

import app.attachments.screen.AttachmentsViewModel
import app.attachments.screen.ClassChangeCheck
import app.attachments.screen.OnClassStudentChanged
import app.attachments.screen.OnCurrentClassChanged
import app.attachments.screen.StreamsScreenState
import app.attachments.screen.currentState
import app.attachments.screen.streamState
import kotlin.coroutines.Continuation

/**
 * The rooms streams' class handlers, by [kind]: 9 the current class changed (its room's stream, or the global one),
 * 10 the class or student picked (the ids not given stay), 11 the language check run.
 */
class ClassEventHandler(private val viewModel: AttachmentsViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(event: Any?, update: Any?) {
        val state = viewModel.currentState()
        val onState = update as (StreamsScreenState) -> Unit
        when (kind) {
            9 -> {
                val changed = event as OnCurrentClassChanged
                onState(viewModel.streamState(state.copy(isGlobalStream = changed.isGlobalFeed), changed.currentClass.roomId, state.studentId))
            }
            10 -> {
                val changed = event as OnClassStudentChanged
                onState(viewModel.streamState(state, changed.classId ?: state.classId, changed.studentId ?: state.studentId))
            }
            else -> (event as ClassChangeCheck).invoke()
        }
    }
}
