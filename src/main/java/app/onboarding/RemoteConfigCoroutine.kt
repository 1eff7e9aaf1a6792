/*
 * Returns true when the session check is disabled remotely, otherwise whether the session load
 * succeeded.
 */
package app.onboarding

import app.mappers.isSuccess
import model.RemoteConfig

suspend fun remoteConfigCoroutine(remoteConfig: RemoteConfig, viewModel: OnboardingViewModel): Boolean {
    if (!remoteConfig.sessionCheck.enabled) return true

    return viewModel.sessionLoader.load().isSuccess()
}
