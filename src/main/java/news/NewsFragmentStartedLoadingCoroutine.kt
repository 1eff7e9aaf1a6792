/*
 * Passes every loading-flow value to a SubmissionHandler built on the binding while the fragment
 * is at least STARTED. Collection stops below STARTED and starts again when the fragment returns
 * to it.
 */
package news

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.assignment.presenter.SubmissionHandler
import com.branelor.media.news.ui.NewsFragment
import databinding.AttributionBindingC

suspend fun newsFragmentStartedLoadingCoroutine(
    binding: AttributionBindingC,
    fragment: NewsFragment
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.loadingFlow.collect(SubmissionHandler(binding, 7))
    }
}
