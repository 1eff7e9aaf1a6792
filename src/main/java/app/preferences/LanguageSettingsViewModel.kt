/*
 * Keeps the language settings screen's flags and the user's language code and time zone. On
 * creation it reads the auth user and starts collecting notification preferences in
 * viewModelScope. It then launches a coroutine that fills the language code and time zone from the
 * rooms user. When the user or a field is null, the empty string is stored instead.
 */
package app.preferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AmplitudeTracker
import app.messages.sync.AuthUserUseCase as MessagesHelper
import app.base.BaseViewModel
import app.rooms.model.RoomsUser as ChatDetails
import app.flow.suspend.RoomsFeatureFlags
import app.mappers.getValueOrNull
import app.mappers.mapValueOrNull
import app.notifications.NotificationsPreferencesUseCase
import app.rooms.GetRoomsUserUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class LanguageSettingsViewModel(
    analytics: AmplitudeTracker,
    getRoomsUser: GetRoomsUserUseCase,
    flagManager: RoomsFeatureFlags,
    getAuthUser: MessagesHelper,
    getNotificationsPreferencesUseCase: NotificationsPreferencesUseCase,
    saveNotificationsPreferencesUseCase: NotificationsPreferencesUseCase
) : BaseViewModel() {
    private val roomsUser = getRoomsUser

    val isLoading = MutableStateFlow<Boolean>(false)
    val isSaving = MutableStateFlow<Boolean>(false)
    /**
     * Starts empty; the init coroutine sets it, or leaves it empty when no code exists.
     */
    val selectedLanguageCode = MutableStateFlow<String>("")
    val showDialog = MutableLiveData<Boolean>(false)
    /**
     * Only written in init, with the rooms user's time zone or an empty string.
     */
    private val selectedTimeZone = MutableLiveData<String>("")

    init {
        // Eagerly starts collecting in viewModelScope, and .value reads whatever has been emitted
        // by then, which is the null start value unless an emission already arrived.
        val chatSession = getAuthUser.observeAuthUser().mapValueOrNull()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
            .value
        chatSession?.isLoggedIn
        getNotificationsPreferencesUseCase.repository.dataSource.observePreferences().onEach {
        }.launchIn(viewModelScope)
        // The two assignments run in order, each with its own fetchRoomsUser call, so the language
        // code is set before the time zone.
        viewModelScope.launch {
            selectedLanguageCode.value = roomsUser.fetchRoomsUser().getValueOrNull<ChatDetails?>()?.languageCode ?: ""
            selectedTimeZone.value = roomsUser.fetchRoomsUser().getValueOrNull<ChatDetails?>()?.timeZone ?: ""
        }
    }
}
