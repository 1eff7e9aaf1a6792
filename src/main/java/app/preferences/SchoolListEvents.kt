package app.preferences

/** The stored default school's [id] has been read (the default organization page). */
data class InfoClickEvent(val id: Long) : PreferencesAction

/** Load the schools again (the default organization page, after they could not be loaded). */
object ReloadSchools : PreferencesAction
