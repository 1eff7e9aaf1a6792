package formdetails

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branelor.forms.ui.models.FormItemUI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.HttpException
import session.SessionApi
import java.io.IOException

/** A question of a rooms form, as the rooms API gives it (an "e_signature" one is answered by signing its disclosure). */
data class FormQuestion(val id: String, val title: String, val type: String)

/**
 * The rooms form details page: the form's questions (its one section), loaded from the rooms API, and the answers
 * given. A failed load is a UI event; an approved disclosure agreement records its question's answer.
 */
class RoomsFormsDetailsViewModel(private val api: SessionApi) : ViewModel() {
    lateinit var form: FormItemUI

    private val loading = MutableStateFlow(false)
    val loadingStateFlow: StateFlow<Boolean> = loading

    private val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val uiEvent: SharedFlow<Unit> = events

    /** The questions of the form's section being shown. */
    val section = MutableLiveData<List<FormQuestion>>()

    /** Emits the position of a question once its answer changed. */
    val goToDetail = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** The answers by question id (an approved agreement's answer is when it was approved). */
    val answers = mutableMapOf<String, String>()

    private val submitEnabled = MutableStateFlow(false)
    val isSubmitEnabled: StateFlow<Boolean> = submitEnabled

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /** Loads [form]'s questions into [section]; a failure is told through [uiEvent]. Loading ends either way. */
    suspend fun loadForm(form: FormItemUI) {
        try {
            section.value = api.formQuestions(form.id)
        } catch (e: IOException) {
            events.emit(Unit)
        } catch (e: HttpException) {
            events.emit(Unit)
        } finally {
            setLoading(false)
        }
    }

    fun enableSubmitButton() {
        submitEnabled.value = true
    }

    /** Records the agreement that the disclosure page approved ("questionId", "approvedAt", "questionPosition"). */
    fun approveAgreement(result: Bundle) {
        val questionId = result.getString("questionId").orEmpty()
        val approvedAt = result.getString("approvedAt").orEmpty()
        if (approvedAt.isNotEmpty()) answers[questionId] = approvedAt
        goToDetail.tryEmit(result.getString("questionPosition")?.toIntOrNull() ?: 0)
    }
}
