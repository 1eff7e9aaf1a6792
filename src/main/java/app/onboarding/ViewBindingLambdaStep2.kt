package app.onboarding

import android.view.View
import com.branelor.app.main.activity.MainActivity
import kotlin.coroutines.Continuation

/** The shared view model's view state: the progress bar shows while a page is busy, or the settings are loading. */
class ViewBindingLambdaStep2(private val activity: MainActivity, continuation: Continuation<Unit>?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(busy: Boolean) {
        val loading = busy || activity.settingsViewModel.settingsState().value.isLoading
        activity.binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
