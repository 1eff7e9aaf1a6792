package app.preferences

import model.Language

/** What the settings hub asks its screen to do once. */
sealed interface SettingsV2Event {
    data class OnAvatarChange(val locale: Language) : SettingsV2Event

    data class OnLanguageSelection(val locale: Language) : SettingsV2Event

    data object OnDeleteAccount : SettingsV2Event
}

/** The settings hub's events (handled by SettingsViewModel2). */
data object ProfileAvatarChange : LoginEvent

data object LanguageSelection : LoginEvent

data class ProfileSaved(val firstName: String, val lastName: String) : LoginEvent

data object LogoutRequested : LoginEvent
