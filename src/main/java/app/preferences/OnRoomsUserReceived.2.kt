package app.preferences

import app.rooms.RoomsUser

/**
 * This event delivers a RoomsUser, while LoadRoomsUser is a plain holder.
 */
data class OnRoomsUserReceived(val roomsUser: RoomsUser) : PreferencesEvent
