/*
 * Holds the onboarding screen state: a splash-visibility flag, a toggle that restarts the splash
 * animation, the guardian flag and five CloseAction prompt fields. The companion copyWith takes a
 * bit mask in which a set bit keeps the old field value. isSplashScreenVisible is never replaced
 * there.
 */
package app.onboarding

import events.CloseAction

data class OnboardingState(
    val isSplashScreenVisible: Boolean,
    val restartSplashAnimationBoolean: Boolean,
    val isRoomsUserGuardian: Boolean,
    val showFailure: CloseAction,
    val showLanguagePicker: CloseAction,
    val showInfoUpdated: CloseAction,
    val showTermsOfUse: CloseAction,
    val requestNotificationsPermission: CloseAction
) {
    companion object {
        /** copy with default arguments, as the decompiled callers call it: a field whose [mask] bit is set keeps its value. */
        @JvmStatic
        fun copyWith(
            state: OnboardingState, restartSplashAnimationBoolean: Boolean, isRoomsUserGuardian: Boolean, showFailure: CloseAction?,
            showLanguagePicker: CloseAction?, showInfoUpdated: CloseAction?, showTermsOfUse: CloseAction?,
            requestNotificationsPermission: CloseAction?, mask: Int
        ): OnboardingState = state.copy(
            restartSplashAnimationBoolean = if (mask and 2 != 0) state.restartSplashAnimationBoolean else restartSplashAnimationBoolean,
            isRoomsUserGuardian = if (mask and 4 != 0) state.isRoomsUserGuardian else isRoomsUserGuardian,
            showFailure = if (mask and 8 != 0) state.showFailure else showFailure!!,
            showLanguagePicker = if (mask and 16 != 0) state.showLanguagePicker else showLanguagePicker!!,
            showInfoUpdated = if (mask and 32 != 0) state.showInfoUpdated else showInfoUpdated!!,
            showTermsOfUse = if (mask and 64 != 0) state.showTermsOfUse else showTermsOfUse!!,
            requestNotificationsPermission = if (mask and 128 != 0) state.requestNotificationsPermission else requestNotificationsPermission!!
        )
    }
}
