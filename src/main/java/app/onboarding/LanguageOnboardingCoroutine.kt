package app.onboarding

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import model.RemoteConfig

suspend fun languageOnboardingCoroutine(remoteConfig: RemoteConfig, viewModel: OnboardingViewModel): Any? {
    // When the check is disabled this returns true without reading any sessions.
    if (!remoteConfig.languageCheck.enabled) return true

    val mapped = FlowMapper(
        viewModel.sessionSource
            .sessions()
            .onEach {
                // Every emitted session triggers a language sync before mapping.
                languageSyncCoroutine(viewModel, it)
            },
        0
    )

    // Waits for the first non-null mapped value
    return mapped.filterNotNull().first()
}
