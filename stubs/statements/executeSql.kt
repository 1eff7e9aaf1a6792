// Stand-in for androidx.sqlite's SQLiteConnection.execSQL under a made-up name.
package statements

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

fun SQLiteConnection.executeSql(sql: String) = execSQL(sql)
