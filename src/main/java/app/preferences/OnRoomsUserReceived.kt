/*
 * PreferencesEvent that carries a RoomsUser once one is received.
 */
package app.preferences

import app.rooms.model.RoomsUser

data class OnRoomsUserReceived(
    val roomsUser: RoomsUser
) : PreferencesEvent
