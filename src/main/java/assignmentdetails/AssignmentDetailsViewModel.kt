package assignmentdetails

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assignment.data.RemoteDataSource
import app.assignment.model.AssignmentRequest
import app.result.Success
import app.state.Loaded
import assignment.ConstantsHolder
import assignment.LoadFailed
import assignment.QuickContactsLambda
import assignmentmodels.Assignment
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The assignment page: the assignment of the page's arguments ("assignmentId"), loaded when made ([state] tells the
 * load, and its failure), and the user's submission turned in ([submit]).
 */
class AssignmentDetailsViewModel(private val remote: RemoteDataSource, handle: SavedStateHandle, @StringRes private val submitFailed: Int) : ViewModel() {
    private val assignmentId: String = handle.get<String>("assignmentId").orEmpty()

    private val loads = Channel<QuickContactsLambda>(Channel.BUFFERED)
    val state: Flow<QuickContactsLambda> = loads.receiveAsFlow()

    /** The messages (a question to the teacher, [selectQuestion]) whose thread the page's worker runs for. */
    private val messageIds = Channel<String>(Channel.BUFFERED)
    val events: Flow<String> = messageIds.receiveAsFlow()

    private val mutableAssignment = MutableStateFlow<Assignment?>(null)
    val assignmentState: StateFlow<Assignment?> = mutableAssignment

    private val mutableErrors = Channel<Int>(Channel.BUFFERED)
    val errors: Flow<Int> = mutableErrors.receiveAsFlow()

    private val load: Job = viewModelScope.launch {
        loads.send(ConstantsHolder)
        val result = remote.fetchByCode(assignmentId)
        if (result is Success) mutableAssignment.value = result.data as Assignment else loads.send(LoadFailed)
    }

    /** Turns in [response]; the assignment then shows its submission, or the refusal is told. */
    fun submit(response: String) {
        viewModelScope.launch {
            val result = remote.fetchAssignments(AssignmentRequest(assignmentId, response))
            if (result is Success) mutableAssignment.value = (result.data as Loaded<*>).value as Assignment else showError(submitFailed)
        }
    }

    /** The question view's question to the teacher: its thread's work is run for it. */
    fun selectQuestion(questionText: String) {
        messageIds.trySend(questionText)
    }

    fun showError(@StringRes message: Int) {
        mutableErrors.trySend(message)
    }

    /** The page is left: an assignment still loading is let go. */
    fun backState() {
        load.cancel()
    }
}
