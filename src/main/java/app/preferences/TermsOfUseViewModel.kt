/*
 * View model whose state starts with an empty string; creating it registers a StreamEvent handler
 * and starts the terms loader.
 */
package app.preferences

import androidx.lifecycle.viewModelScope
import app.compose.screens.TermsOfUseUpdateLambda
import app.config.GetTermsOfUseUseCase
import kotlinx.coroutines.launch

class TermsOfUseViewModel(
    getTermsOfUse: GetTermsOfUseUseCase
) : mvi.BaseViewModel<NavigateToHiddenAndArchivedThreadEvent, StreamEvent, Nothing>() {
    /** The terms that the page shows. */
    val viewState get() = state

    init {
        // Registration comes first because viewModelScope can start the loader at once, before
        // init returns.
        register(this, StreamEvent::class.java, TermsOfUseUpdateLambda(this))
        viewModelScope.launch(block = TermsOfUseLoader(getTermsOfUse, this))
    }

    override fun initialState(): NavigateToHiddenAndArchivedThreadEvent {
        return NavigateToHiddenAndArchivedThreadEvent("")
    }
}
