/*
 * Collects the view model's events while the fragment is at least STARTED and hands each one to
 * newsFragmentCollectBody's handler. Collection stops below STARTED and restarts when the fragment
 * returns.
 */
package news

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.media.news.ui.NewsFragment
import collectors.collectWithLifecycle

suspend fun newsFragmentStartedCoroutine(fragment: NewsFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.events.collectWithLifecycle(
            fragment.viewLifecycleOwner,
            newsFragmentCollectBody(fragment)
        )
    }
}
