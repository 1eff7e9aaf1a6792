/*
 * For kind 0, wraps the Boolean payload in an OnNotificationsPermissionResult event and sends it
 * to the onboarding view model. Any other kind ignores the payload and calls refresh.
 */
package app.onboarding

import app.onboarding.OnNotificationsPermissionResult as ConstantsHolder

class ViewModelForwarder(val viewModel: OnboardingViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        if (kind == 0) {
            val isLoading = payload as Boolean
            val event = ConstantsHolder(isLoading)
            viewModel.onEvent(event)
        } else {
            viewModel.refresh()
        }
    }
}
