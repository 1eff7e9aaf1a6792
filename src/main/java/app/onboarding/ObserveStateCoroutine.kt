/*
 * Suspends in the state observer's observe call for the view model.
 */
package app.onboarding

suspend fun observeStateCoroutine(viewModel: OnboardingViewModel) {
    viewModel.stateObserver.observe()
}
