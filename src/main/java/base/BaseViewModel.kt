package base

import kotlinx.coroutines.flow.StateFlow

/**
 * [app.mvi.MviViewModel] under the names that the rooms streams' view model uses: [uiState] is its state, and the
 * static [onEvent] sets the one handler of an event type, a suspend function of the event and the update that
 * replaces the state.
 */
abstract class BaseViewModel<S> : app.mvi.MviViewModel<S>() {
    val uiState: StateFlow<S> get() = state

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <S, T : Any> onEvent(viewModel: BaseViewModel<S>, type: Class<T>, handler: Any) {
            val suspendHandler = handler as suspend (T, (S) -> Unit) -> Unit
            viewModel.register(type) { event -> suspendHandler(event) { viewModel.setState(it) } }
        }
    }
}
