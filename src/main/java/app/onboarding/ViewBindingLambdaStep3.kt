package app.onboarding

import android.view.View
import app.preferences.SettingsV2ScreenState
import com.branelor.app.main.activity.MainActivity
import kotlin.coroutines.Continuation

/** The settings' state: the progress bar shows while they are loading (a logout), or a page is busy. */
class ViewBindingLambdaStep3(private val activity: MainActivity, continuation: Continuation<Unit>?) : suspend (SettingsV2ScreenState) -> Unit {
    override suspend fun invoke(state: SettingsV2ScreenState) {
        val loading = state.isLoading || activity.chatSharedViewModel.viewState.value
        activity.binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
