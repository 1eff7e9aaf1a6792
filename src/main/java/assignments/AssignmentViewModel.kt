package assignments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.branelor.forms.ui.models.FormItemUI
import domain.ClassRoom
import formmodels.FormStatus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import session.SessionApi
import usecase.CurrentClassUseCase
import java.io.IOException

/**
 * The rooms forms page and its pending and completed tabs: the current class's forms from the rooms API, loaded when
 * the view model is made and again on [loadAssignments]; a form's click navigates through [directions].
 */
class AssignmentViewModel(private val api: SessionApi, private val getCurrentClassUseCase: CurrentClassUseCase) : ViewModel() {
    val searchQuery = MutableStateFlow("")

    /** The class whose forms are shown (its name names the ward for a ward's class). */
    var wardInfo: ClassRoom? = null
        private set

    private val mutableForms = MutableStateFlow(LoadFormsState())
    val forms: StateFlow<LoadFormsState> = mutableForms
    val allForms: StateFlow<LoadFormsState> get() = forms
    val state: LoadFormsState get() = mutableForms.value
    val dataLoadStatus: Flow<LoadFormsState.Load> = forms.map { it.loadState }
    val pending: Flow<List<FormItemUI>> = forms.map { state -> state.forms.filter { it.responseStatus == FormStatus.PENDING } }
    val completed: Flow<List<FormItemUI>> = forms.map { state -> state.forms.filter { it.responseStatus != FormStatus.PENDING } }

    /** Each effect is kept until the page takes it (one that comes before the page observes is not lost). */
    private val effects = Channel<LoadFormsEffect>(Channel.BUFFERED)
    val navigation: Flow<LoadFormsEffect> = effects.receiveAsFlow()

    private val mutableDirections = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)
    val directions: SharedFlow<NavDirections> = mutableDirections

    init {
        val load = viewModelScope.launch(start = CoroutineStart.LAZY) { loadAssignments(LoadFormsState.Load.LoadingFromBackEnd) }
        mutableForms.update { it.copy(cancelHandle = load) }
        load.start()
    }

    /** Loads the current class's forms; [load] is the load state meanwhile. A failure is told through [navigation]. */
    suspend fun loadAssignments(load: LoadFormsState.Load) {
        mutableForms.update { it.copy(loadState = load) }
        try {
            val current = getCurrentClassUseCase.repository.currentClass.first()
            wardInfo = current
            val forms = api.forms(current.roomId)
            mutableForms.update { it.copy(forms = forms) }
        } catch (e: IOException) {
            effects.send(LoadFormsEffect.Offline)
        } catch (e: HttpException) {
            effects.send(LoadFormsEffect.ProcessError)
        } finally {
            mutableForms.update { it.copy(loadState = LoadFormsState.Load.Loaded) }
        }
    }

    /** The page is shown with the activity's shared state: its forms are loaded again. */
    suspend fun attachToChat(chatState: Boolean) {
        loadAssignments(LoadFormsState.Load.LoadingFromBackEnd)
    }

    fun navigate(direction: NavDirections) {
        mutableDirections.tryEmit(direction)
    }
}
