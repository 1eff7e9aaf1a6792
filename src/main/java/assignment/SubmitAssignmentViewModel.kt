package assignment

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assignment.data.RemoteDataSource
import app.assignment.model.AssignmentRequest
import app.result.Success
import app.state.Loaded
import assignmentmodels.Assignment
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.submit.assignment.TeacherUI
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The submit assignment page: the assignment of its arguments ([initialize]) with the user's submission
 * ([submissionState]), the response written ([responseState]) and turned in ([submit]), a question to the teacher
 * ([selectQuestion], whose message thread work runs for it: [events]). A load or turn-in that fails is told by
 * [errorState]. Nothing in the code gives the page a teacher, attachments or a dialog, so those states keep their
 * resting values.
 */
class SubmitAssignmentViewModel(
    private val remote: RemoteDataSource,
    @StringRes private val loadFailed: Int,
    @StringRes private val submitFailed: Int,
    @StringRes private val turnedIn: Int,
) : ViewModel() {
    private var assignmentId = ""

    val submissionState = MutableLiveData<Assignment>()
    val loadingState = MutableLiveData(false)
    val errorState = MutableLiveData<Int>()
    val questionState = MutableLiveData(false)
    val responseState = MutableLiveData("")
    val listState = MutableLiveData<List<AttachmentUI>>(emptyList())
    val uploadState = MutableLiveData(false)
    val attachmentState = MutableLiveData<List<AttachmentUI>>(emptyList())
    val teacherState = MutableLiveData<TeacherUI?>(null)
    val dialogState = MutableLiveData<Int?>(null)
    val messageState = MutableLiveData<Int>()

    /** Whether the response can be turned in: the assignment is loaded, not yet turned in, and nothing is under way. */
    private val mutableCanSubmit = MutableStateFlow(false)
    val canSubmit: StateFlow<Boolean> = mutableCanSubmit

    private val questions = Channel<String>(Channel.BUFFERED)
    val events: Flow<String> = questions.receiveAsFlow()

    /** Loads the assignment [assignment] (its id), once. */
    fun initialize(assignment: String) {
        if (assignmentId == assignment) return
        assignmentId = assignment
        viewModelScope.launch {
            loadingState.value = true
            val result = remote.fetchByCode(assignment)
            loadingState.value = false
            if (result is Success) show(result.data as Assignment) else errorState.value = loadFailed
        }
    }

    fun setResponse(response: String) {
        if (responseState.value != response) responseState.value = response
        updateCanSubmit()
    }

    /** Turns in the response written; the assignment then shows it turned in, or the refusal is told. */
    fun submit() {
        if (!mutableCanSubmit.value) return
        uploadState.value = true
        updateCanSubmit()
        viewModelScope.launch {
            val result = remote.fetchAssignments(AssignmentRequest(assignmentId, responseState.value.orEmpty()))
            uploadState.value = false
            if (result is Success) {
                show((result.data as Loaded<*>).value as Assignment)
                messageState.value = turnedIn
            } else {
                errorState.value = submitFailed
                updateCanSubmit()
            }
        }
    }

    fun showQuestion() {
        questionState.value = true
    }

    /** The question view's question to the teacher: its thread's work is run for it. */
    fun selectQuestion(questionText: String) {
        questionState.value = false
        questions.trySend(questionText)
    }

    fun addAttachments(attachments: List<AttachmentUI>) {
        listState.value = listState.value.orEmpty() + attachments
    }

    private fun show(assignment: Assignment) {
        submissionState.value = assignment
        if (assignment.submission.turnedIn) responseState.value = assignment.submission.response
        updateCanSubmit()
    }

    private fun updateCanSubmit() {
        val assignment = submissionState.value
        mutableCanSubmit.value = assignment != null && !assignment.submission.turnedIn && uploadState.value != true
    }
}
