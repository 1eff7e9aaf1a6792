package more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.remote.FormsRemoteDataSource
import app.result.Success
import formsdomain.Form
import formsdomain.FormsPage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The More tab's view model: the active forms of the school [schoolId] (the first page), which the tab lists. */
class MoreViewModel(private val formsDataSource: FormsRemoteDataSource, private val schoolId: Long) : ViewModel() {
    private val mutableForms = MutableStateFlow<List<Form>>(emptyList())
    val forms: StateFlow<List<Form>> = mutableForms

    init {
        viewModelScope.launch {
            val result = formsDataSource.getForms("school", schoolId, "name", 1, 20, "")
            mutableForms.value = ((result as? Success)?.data as? FormsPage)?.forms.orEmpty()
        }
    }
}
