/*
 * Maps each current class the repository emits to api.forms for its roomId and keeps the latest
 * list in a StateFlow started eagerly, so loading begins at construction and the list reads empty
 * until the first answer.
 */
package classdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branelor.forms.ui.models.FormItemUI
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.cancellation.CancellationException
import session.SessionApi
import usecase.CurrentClassUseCase

/** The class page's forms section: the current class's forms from the rooms API, loaded again when the class changes. */
class ClassFormsViewModel(api: SessionApi, getCurrentClassUseCase: CurrentClassUseCase) : ViewModel() {
    val forms: StateFlow<List<FormItemUI>> = getCurrentClassUseCase.repository.currentClass
        .map {
            try {
                api.forms(it.roomId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure shows no forms for that class.
                emptyList()
            }
        }
        .catch { emit(emptyList()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
