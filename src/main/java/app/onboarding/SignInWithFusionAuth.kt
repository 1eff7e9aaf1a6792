/*
 * Sign-in action carrying the AuthState that signInCoroutine reads its tokens from.
 */
package app.onboarding

import auth.AuthState

data class SignInWithFusionAuth(
    val authState: AuthState
) : SignInAction
