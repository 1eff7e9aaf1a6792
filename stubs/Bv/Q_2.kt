// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback under its minified name (a type alias for the real one).
package Bv

typealias Q_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
