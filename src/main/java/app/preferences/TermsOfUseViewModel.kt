package app.preferences

import androidx.lifecycle.viewModelScope
import app.compose.screens.SettingsUpdateLambda
import app.usecase.GetTermsOfUseUseCase
import kotlinx.coroutines.launch

class TermsOfUseViewModel(
    getTermsOfUse: GetTermsOfUseUseCase
) : app.base.BaseViewModel() {

    init {
        register(this, StreamEvent::class.java, SettingsUpdateLambda(this))
        // Loading starts at construction, after the StreamEvent handler has been registered.
        viewModelScope.launch(block = TermsOfUseLoader(getTermsOfUse, this))
    }

    override fun initialState(): NavigateToHiddenAndArchivedThreadEvent {
        // An empty string is the state held before any load result arrives.
        return NavigateToHiddenAndArchivedThreadEvent("")
    }
}
