/*
 * Flips the splash-animation restart flag so that the state value differs from the previous one
 * even when no other field changes, then resumes startup.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun toggleNotificationsCoroutine(viewModel: OnboardingViewModel, scope: CoroutineScope) {
    viewModel.mutableState().update { state ->
        state.copy(
            restartSplashAnimationBoolean = !state.restartSplashAnimationBoolean
        )
    }

    viewModel.continueStartup(scope)
}
