package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.remote.FormsRemoteDataSource
import app.messages.common.Event
import app.result.Success
import com.branelor.media.formsv2.details.StatusModel
import com.branelor.media.formsv2.details.models.FormV2UI
import formsdomain.FormElement
import formsdomain.FormSubmission
import formsdomain.SectionElement
import formsdomain.SignatureElement
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** An element of the form with the answers given to it so far (a choice question's may be several). */
class FormElementResponse(val element: FormElement, var answers: List<String> = emptyList()) {
    /** Whether leaving the form loses this answer. */
    fun shouldAskForDiscard(): Boolean = answers.any { it.isNotBlank() }
}

/** The details page's state: whether it shows a form's responses (its details) rather than the form to fill. */
data class FormV2DetailsState(val isItFormResponsesDetails: Boolean = false)

/** A call's state: running, failed (with the message to show). */
data class NetworkState(val isLoading: Boolean = false, val isError: Boolean = false, val message: String? = null)

/**
 * The forms v2 details page: the form of the page's arguments ("form") with its elements (loaded when made), the
 * answers given, and the submission ([saveRequest]): a required question without an answer is told ([errorMessage],
 * the list scrolled to it); else the answers go to the service and the page leaves once they are taken.
 */
class FormV2DetailsViewModel(
    private val dataSource: FormsRemoteDataSource,
    handle: SavedStateHandle,
    private val requiredMessage: String,
    private val submitFailedMessage: String,
) : ViewModel() {
    private val form: FormV2UI = handle.get<FormV2UI>("form") ?: FormV2UI("")

    var educatorPermissionTitle: String = ""
    var educatorPermissionContent: String = ""

    /** Set once a link of the description was tapped (it opens in the browser). */
    var linkTapped: Boolean = false

    val state: StateFlow<FormV2DetailsState> = MutableStateFlow(FormV2DetailsState())
    val formTitle: StateFlow<String> = MutableStateFlow(form.name)
    val formHeaderTitle: LiveData<String> = MutableLiveData(form.name)

    private val mutableSaveInProgress = MutableStateFlow(false)
    val isSaveInProgress: StateFlow<Boolean> = mutableSaveInProgress

    private val mutableNetworkError = MutableStateFlow(NetworkState())
    val networkError: StateFlow<NetworkState> = mutableNetworkError

    private val mutableLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableLoading

    /** No answer of this page is saved for later (it has no draft), so none was saved before. */
    val isTemporalSaved: StateFlow<Boolean> = MutableStateFlow(false)
    val saveDatePrincipal: LiveData<String> = MutableLiveData()
    val isAnyFormFileUploading: LiveData<Boolean> = MutableLiveData(false)

    /** Raised where a signed-in user's e-mail domain is to be checked; nothing of this page asks for that. */
    val validateDomain: SharedFlow<Boolean> = MutableSharedFlow()

    val scrollToFormPosition = MutableLiveData<Event<Int>>()
    val navigateBackEvent = MutableLiveData<Event<Unit>>()

    private val mutableErrorMessage = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val errorMessage: SharedFlow<String> = mutableErrorMessage

    private val mutableForms = MutableLiveData<List<FormElementResponse>>(emptyList())
    val forms: LiveData<List<FormElementResponse>> = mutableForms

    val formsResponse = MutableStateFlow<List<FormElementResponse>>(emptyList())

    private val mutableSubmittable = MutableLiveData(false)
    val isSubmittable: LiveData<Boolean> = mutableSubmittable

    init {
        viewModelScope.launch {
            mutableLoading.value = true
            val result = dataSource.getFormElements(form.id)
            mutableLoading.value = false
            if (result is Success) {
                @Suppress("UNCHECKED_CAST")
                val responses = (result.data as List<FormElement>).map { FormElementResponse(it) }
                formsResponse.value = responses
                mutableForms.value = responses
                mutableSubmittable.value = true
            } else {
                mutableNetworkError.value = NetworkState(isError = true, message = submitFailedMessage)
            }
        }
    }

    /** The answers given to [response]'s element. */
    fun answer(response: FormElementResponse, answers: List<String>) {
        response.answers = answers
    }

    /** The e-signature question that [status] approved is signed (its answer the moment of approval). */
    fun updateFormApproved(title: String, status: StatusModel) {
        formsResponse.value.firstOrNull { it.element is SignatureElement && it.element.id == status.questionId }
            ?.let { answer(it, listOfNotNull(status.approvedAt)) }
    }

    /** Submits the answers: each required question must have one; the page leaves once the service took them. */
    fun saveRequest() {
        val responses = formsResponse.value
        val missing = responses.indexOfFirst { it.element.required && it.element !is SectionElement && !it.shouldAskForDiscard() }
        if (missing != -1) {
            mutableErrorMessage.tryEmit(requiredMessage)
            scrollToFormPosition.value = Event(missing)
            return
        }
        viewModelScope.launch {
            mutableSaveInProgress.value = true
            val answers = responses.filter { it.shouldAskForDiscard() }.associate { it.element.id to it.answers.filter(String::isNotBlank) }
            val result = dataSource.submitForm(form.id, form.uniqueId, FormSubmission(answers))
            mutableSaveInProgress.value = false
            if (result is Success) {
                formsResponse.value.forEach { it.answers = emptyList() }
                navigateBackEvent.value = Event(Unit)
            } else {
                mutableNetworkError.value = NetworkState(isError = true, message = submitFailedMessage)
            }
        }
    }

    /** Files picked for the form's file questions are dropped when the page is left; this page picks none. */
    fun removeAllMediaFormFiles() {
        formsResponse.value.filter { it.element is formsdomain.FileUploadElement }.forEach { it.answers = emptyList() }
    }
}
