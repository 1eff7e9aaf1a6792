// Stand-in for androidx.sqlite's SQLiteConnection (the connection Room's open delegate works on) under a made-up name.
package driver

typealias SupportDatabase = androidx.sqlite.SQLiteConnection
