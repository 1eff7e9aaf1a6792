/*
 * Holds the settings screen's UI state as one immutable value that callers replace with copy.
 */
package app.preferences

import app.rooms.model.RoomsUser
import events.CloseAction
import events.DefaultCloseAction
import model.ChatSession
import model.Language
import model.RemoteConfig

/**
 * Every property has a default, so SettingsV2ScreenState() describes a logged-out, not-loading
 * screen with no user, no rooms user, no subscriptions and an empty locale list.
 */
data class SettingsV2ScreenState(
    val currentLanguage: Language = Language(),
    val isLoggedIn: Boolean = false,
    val userInfo: UserInfo = UserInfo(),
    val closeSettings: CloseAction = DefaultCloseAction,
    val logout: CloseAction = DefaultCloseAction,
    val isRoomsOnly: Boolean = false,
    val user: ChatSession? = null,
    val roomsUser: RoomsUser? = null,
    val subscriptions: RemoteConfig? = null,
    val selectedLocale: Language = Language(),
    val supportedLocales: List<Language> = emptyList(),
    val isLoading: Boolean = false,
)
