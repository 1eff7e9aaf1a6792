package app.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Accepts the terms of use for [viewModel]'s user: once the backend has it, the terms count as accepted, the rooms
 * session starts in the application's scope and the screen moves on; a failure becomes the error.
 */
class AcceptTermsOfUseRoutine(private val viewModel: TermsOfUseViewModel) {
    suspend fun run() {
        viewModel.isLoading.value = true
        try {
            viewModel.acceptTermsOfUseUseCase()
            viewModel.setTermsAcceptedState(true)
            viewModel.applicationScope.launch { viewModel.initRoomsUseCase() }
            viewModel._navigation.value = Unit
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            viewModel._error.value = e.message ?: e.toString()
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
