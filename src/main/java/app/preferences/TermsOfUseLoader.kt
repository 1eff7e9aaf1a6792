package app.preferences

import app.config.GetTermsOfUseUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Loads the terms of use and hands them to [viewModel]; a failed load is logged and the page stays empty. */
@Suppress("FunctionName")
fun TermsOfUseLoader(
    getTermsOfUse: GetTermsOfUseUseCase,
    viewModel: TermsOfUseViewModel,
): suspend CoroutineScope.() -> Unit = {
    try {
        viewModel.dispatch(StreamEvent(getTermsOfUse()))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Mv.c_2.a.e(e, "Failed to load terms of use")
    }
}
