package app.preferences

/** The events of the settings screens, each kind under the marker that its screen's handlers take. */
interface PreferencesEvent

interface PreferencesAction

interface LoginEvent

interface GroupEvent

interface SchoolEvent

interface AddMembersEvent

/** The events of the notification preferences screen (a new phone number, a group picked); the phone verification sheet sends them. */
interface ScreenEvent : preferences.VerifyEvent
