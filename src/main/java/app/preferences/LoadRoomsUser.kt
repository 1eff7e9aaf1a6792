/*
 * Holds one RoomsUser; data class equality compares that user alone.
 */
package app.preferences

import app.rooms.model.RoomsUser

data class LoadRoomsUser(val roomsUser: RoomsUser)
