/*
 * Resolves the language-check step of onboarding. It returns true at once when remote config
 * disables the check; otherwise it suspends until the flow built from the session source through
 * languageSyncCoroutine emits a non-null value.
 */
package app.onboarding

import Bu.y_2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import model.RemoteConfig

suspend fun languageOnboardingCoroutine(remoteConfig: RemoteConfig, viewModel: OnboardingViewModel): Any? {
    if (!remoteConfig.languageCheck.enabled) return true

    val mapped = FlowMapper(
        y_2(
            viewModel.sessionSource.sessions(),
            {
                languageSyncCoroutine(viewModel, it)
            },
            4
        ),
        0
    )

    // Waits for the first non-null mapped value
    return mapped.filterNotNull().first()
}
