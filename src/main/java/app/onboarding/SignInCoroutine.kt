/*
 * Signs in with the access and refresh tokens carried by a SignInWithFusionAuth action, then
 * resumes startup. If either token is null it returns without signing in or continuing.
 */
package app.onboarding

import auth.AuthState
import kotlinx.coroutines.CoroutineScope

suspend fun signInCoroutine(
    signInAction: SignInAction,
    viewModel: OnboardingViewModel,
    scope: CoroutineScope
) {
    val authState: AuthState = (signInAction as SignInWithFusionAuth).authState

    val accessToken: String = authState.accessToken ?: return
    val refreshToken: String = authState.refreshToken ?: return

    viewModel.authRepository.signIn(accessToken, refreshToken)

    viewModel.continueStartup(scope)
}
