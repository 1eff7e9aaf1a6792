// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under its minified name (a type alias for the real one).
package o4

typealias c_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
