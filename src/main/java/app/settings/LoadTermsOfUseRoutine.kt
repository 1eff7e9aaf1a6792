package app.settings

import kotlinx.coroutines.CancellationException

/** Loads the terms of use into [viewModel]: their text as its message, or the failure as its error. */
class LoadTermsOfUseRoutine(private val viewModel: TermsOfUseViewModel) {
    suspend fun run() {
        viewModel.isLoading.value = true
        try {
            viewModel.message.value = viewModel.getTermsOfUse()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            viewModel._error.value = e.message ?: e.toString()
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
