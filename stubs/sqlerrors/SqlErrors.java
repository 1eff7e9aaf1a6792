// Stand-in for androidx.sqlite's SQLite.throwSQLiteException under a made-up name: it throws an SQLiteException with
// the result code and message.
package sqlerrors;

import androidx.sqlite.SQLite;

public final class SqlErrors {
    private SqlErrors() {
    }

    public static Void throwSqlError(int code, String message) {
        return SQLite.throwSQLiteException(code, message);
    }
}
