package app.preferences

import rooms.RoomsUser

/**
 * Event carrying the RoomsUser received for this screen.
 */
data class OnRoomsUserReceived(
    val roomsUser: RoomsUser
)
