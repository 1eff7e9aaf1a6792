/*
 * Drives the settings screen in the MVI style: the first init block maps each incoming event to
 * either a state copy or a one-off SettingsV2Event. The second init block starts collectors that
 * feed subscriptions, the rooms user, locales and the signed-in user into that state. Because init
 * blocks run in order, every handler is registered before any collector can call onEvent. Logout
 * chains three cleanup steps and then flags the state so the screen can react.
 */
package app.preferences

import androidx.lifecycle.viewModelScope
import app.analytics.AmplitudeTracker
import auth.AuthManager
import app.chat.usecases.ChatUseCases
import app.classes.ClassesRepository
import app.locale.GetCurrentLocaleUseCase
import app.locale.GetSupportedLocalesUseCase
import app.locale.LocaleMapper
import app.locale.data.LocalesRepository
import app.mappers.mapValueOrNull
import app.messages.sync.AuthUserUseCase
import app.mvi.MviViewModel
import app.rooms.GetRoomsUserUseCase
import app.subscriptions.GetSubscriptionsUseCase
import cleanup.ClearInfoDataUseCase
import events.FreeProduct
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import results.ResultFailure
import results.ResultSuccess

class SettingsViewModel2(
    private val analytics: AmplitudeTracker,
    private val authManager: AuthManager,
    private val classesRepository: ClassesRepository,
    getSupportedLocales: GetSupportedLocalesUseCase,
    private val clearInfoDataUseCase: ClearInfoDataUseCase,
    getRoomsUser: GetRoomsUserUseCase,
    getAuthUserUseCase: AuthUserUseCase,
    private val logoutUserUseCase: ChatUseCases,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getSubscriptions: GetSubscriptionsUseCase
) : MviViewModel<SettingsV2ScreenState>() {

    init {
        // A received user also marks the screen as logged in.
        register(UserReceived::class.java) { event ->
            updateState { copy(user = event.user, isLoggedIn = true) }
        }
        register(ProfileAvatarChange::class.java) {
            emitEvent(SettingsV2Event.OnAvatarChange(currentState().selectedLocale))
        }
        register(LanguageSelection::class.java) {
            emitEvent(SettingsV2Event.OnLanguageSelection(currentState().selectedLocale))
        }
        register(InitializeSubscriptions::class.java) { event ->
            updateState { copy(subscriptions = event.schoolSubscriptions) }
        }
        // Only the names change; with no user in state, user stays null.
        register(ProfileSaved::class.java) { event ->
            updateState { copy(user = user?.copy(firstName = event.firstName, lastName = event.lastName)) }
        }
        register(ClickLogin::class.java) {
            emitEvent(SettingsV2Event.OnDeleteAccount)
        }
        // isLoading is cleared only after onLogout has suspended through all three steps; then the logout is raised.
        register(LogoutRequested::class.java) {
            // If a cleanup step throws, the state update below is not reached and isLoading keeps
            // its value.
            onLogout()
            updateState { copy(isLoading = false, logout = FreeProduct) }
        }
    }
    init {
        viewModelScope.launch {
            // Only the first emission of subscriptions is taken, and a failure is swallowed,
            // leaving subscriptions at their initial value.
            when (val result = try { ResultSuccess(getSubscriptions().first()) } catch (e: Exception) { ResultFailure(e) }) {
                is ResultFailure -> Unit
                is ResultSuccess -> onEvent(InitializeSubscriptions(result.value))
            }
        }

        getRoomsUser.observeRoomsUser().mapValueOrNull()
            .onEach { roomsUser ->
                updateState { copy(roomsUser = roomsUser) }
            }
            .launchIn(viewModelScope)

        // The cast throws if the supported-locales source uses another repository type.
        val localesRepository = getSupportedLocales.source.repository as LocalesRepository
        // transformLatest cancels any filtering still in progress when a newer locale list
        // arrives, so only the latest list reaches state.
        val supportedLocales = LocaleMapper(
            Bu.l0_2(
                Bu.t0_2(localesRepository.store.locales).transformLatest { locales ->
                    emit(localesRepository.filterSupported(locales))
                },
                0,
            ),
            0,
        )
        // combine waits until both the current locale and the supported list have emitted, then
        // updates both fields on every later emission of either.
        getCurrentLocale()
            .combine(supportedLocales) { current, locales ->
                updateState { copy(selectedLocale = current, supportedLocales = locales) }
            }
            .launchIn(viewModelScope)

        // Nulls are dropped so a missing user never clears state, and users go through onEvent so
        // that the UserReceived handler runs.
        getAuthUserUseCase.observeAuthUser().mapValueOrNull().filterNotNull()
            .onEach { user ->
                onEvent(UserReceived(user))
            }
            .launchIn(viewModelScope)
    }

    override fun initialState(): SettingsV2ScreenState = SettingsV2ScreenState()

    /** The settings' state, as the main activity collects it. */
    fun settingsState(): StateFlow<SettingsV2ScreenState> = state

    private fun currentState(): SettingsV2ScreenState {
        return state.value as SettingsV2ScreenState
    }

    /**
     * The steps run one after another, and a failing step skips the ones after it.
     */
    private suspend fun onLogout() {
        logoutUserUseCase()
        classesRepository.clear()
        clearInfoDataUseCase()
    }
}
