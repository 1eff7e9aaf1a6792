// Stand-in for androidx.room.RoomOpenDelegate (creates, validates and opens a database's schema) under a made-up name.
package openhelper

typealias DatabaseCallbacks = androidx.room.RoomOpenDelegate
