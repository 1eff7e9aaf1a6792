/*
 * Add-members event carrying the received rooms user, which may be null.
 */
package app.preferences

import app.rooms.model.RoomsUser

data class OnRoomsUserReceived2(val user: RoomsUser?):AddMembersEvent
