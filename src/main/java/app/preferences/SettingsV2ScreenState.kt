package app.preferences

import events.CloseAction
import events.DefaultCloseAction
import model.Language

/**
 * Every field has a default, so a no-argument instance means logged out, default user info and the
 * default close and logout actions.
 */
data class SettingsV2ScreenState(
    val currentLanguage: Language = Language(),
    val isLoggedIn: Boolean = false,
    val userInfo: UserInfo = UserInfo(),
    val closeSettings: CloseAction = DefaultCloseAction,
    val logout: CloseAction = DefaultCloseAction,
    val isRoomsOnly: Boolean = false,
)
