package app.onboarding

import Bu.L0_2
import Bu.r0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.badges.BadgeNotifications
import app.mappers.getValueOrNull
import app.status.LoadFailed
import app.util.AnalyticsLogger
import auth.AuthRepository
import events.DefaultCloseAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import languagedata.LanguageRepository
import preferences.PreferenceStore
import session.SessionRepository
import yu.D_2

/**
 * The splash and onboarding: loads the remote configuration, checks the session and the language, raises the
 * terms and language prompts, signs in and hides the splash once the start is done. A failed load shows the
 * failure, and [Retry] starts over.
 */
class OnboardingViewModel(
    val notificationPreferences: PreferenceStore,
    val badgeNotifications: BadgeNotifications,
    val sessionSource: SessionRepository,
    val languageRepository: LanguageRepository,
    val authRepository: AuthRepository,
    @JvmField val analytics: AnalyticsLogger
) : ViewModel() {
    val sessionLoader: SessionRepository = sessionSource

    private val mutable = L0_2(
        OnboardingState(
            isSplashScreenVisible = true,
            restartSplashAnimationBoolean = false,
            isRoomsUserGuardian = false,
            showFailure = DefaultCloseAction,
            showLanguagePicker = DefaultCloseAction,
            showInfoUpdated = DefaultCloseAction,
            showTermsOfUse = DefaultCloseAction,
            requestNotificationsPermission = DefaultCloseAction
        )
    )
    val state: r0_2<OnboardingState> = mutable

    fun mutableState(): MutableStateFlow<OnboardingState> = mutable

    fun onAction(action: SignInAction) = onEvent(action)

    fun onEvent(event: SignInAction) {
        viewModelScope.launch {
            when (event) {
                Initializer -> continueStartup(this)
                Retry, QuickContactsLambda -> toggleNotificationsCoroutine(this@OnboardingViewModel, this)
                Proceed -> splashScreenPromptCoroutine(this@OnboardingViewModel, this)
                Cancel, Dismiss -> mutable.update {
                    it.copy(showLanguagePicker = DefaultCloseAction, showTermsOfUse = DefaultCloseAction)
                }
                is SignInWithFusionAuth -> signInCoroutine(event, this@OnboardingViewModel, this)
                is CheckNotificationsPermission -> permissionRequestCoroutine(event, this@OnboardingViewModel)
                is OnNotificationsPermissionResult -> splashPermissionCoroutine(event, this@OnboardingViewModel)
            }
        }
    }

    /** Starts over, as [Retry] does (ViewModelForwarder's kind 1). */
    fun refresh() = onEvent(Retry)

    /** Runs the start's checks; the splash stays until the session is signed in and no prompt is open. */
    fun continueStartup(scope: CoroutineScope) {
        scope.launch { load() }
    }

    private suspend fun load() {
        mutable.update { it.copy(showFailure = DefaultCloseAction, showLanguagePicker = DefaultCloseAction, showTermsOfUse = DefaultCloseAction) }
        val remoteConfig = sessionSource.remoteConfig().getValueOrNull()
        if (remoteConfig == null || !remoteConfigCoroutine(remoteConfig, this)) {
            mutable.update { it.copy(showFailure = LoadFailed) }
            return
        }
        languageOnboardingCoroutine(remoteConfig, this)
        val session = sessionSource.sessions().first().getValueOrNull()
        mutable.update {
            it.copy(
                isSplashScreenVisible = session?.isSignedIn != true ||
                    it.showTermsOfUse != DefaultCloseAction || it.showLanguagePicker != DefaultCloseAction
            )
        }
    }

    companion object {
        /** [load] in the static form that its resumption frame, [ViewModelLoadContinuation], calls. */
        @JvmStatic
        suspend fun load(owner: OnboardingViewModel, scope: D_2?) = owner.load()
    }
}

/** Badge notifications run while a signed-in session is held. */
fun badgeNotificationBlock(badgeNotifications: BadgeNotifications) {
    badgeNotifications.start()
}
