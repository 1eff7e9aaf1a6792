// Stand-in for Room's dropFtsSyncTriggers (androidx.room.util, on a connection) under a made-up package.
package fts

import androidx.sqlite.SQLiteConnection

fun SQLiteConnection.dropFtsSyncTriggers() = androidx.room.util.dropFtsSyncTriggers(this)
