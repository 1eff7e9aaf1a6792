package app.preferences

/** The events of the settings screens, each kind under the marker that its screen's handlers take. */
interface PreferencesEvent

interface PreferencesAction

interface LoginEvent

interface GroupEvent

interface SchoolEvent

interface AddMembersEvent
