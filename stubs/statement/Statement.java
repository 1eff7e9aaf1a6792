// Stand-in for androidx.sqlite's SQLiteStatement under a made-up name (implemented by database.ClosableStatement).
package statement;

public interface Statement extends androidx.sqlite.SQLiteStatement {
}
