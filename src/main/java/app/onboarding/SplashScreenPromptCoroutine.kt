/*
 * Resumes startup in the given scope, with no state change of its own.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope

suspend fun splashScreenPromptCoroutine(viewModel: OnboardingViewModel, scope: CoroutineScope) {
    viewModel.continueStartup(scope)
}
