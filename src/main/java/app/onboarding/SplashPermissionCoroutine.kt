/*
 * An enabled permission result caps the stored request count at 3, which
 * permissionRequestCoroutine treats as done.
 */
package app.onboarding

suspend fun splashPermissionCoroutine(splashState: SignInAction, viewModel: OnboardingViewModel) {
    if ((splashState as OnNotificationsPermissionResult).areEnabled) {
        viewModel.notificationPreferences.setRequestCount(count = 3)
    }
}
