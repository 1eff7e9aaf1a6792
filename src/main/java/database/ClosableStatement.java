/*
 * Base for statements that keep their session, SQL text and a closed flag; checkNotClosed raises
 * SQL error 21 once that flag is set.
 */
package database;

import db.Database;
import sqlerrors.SqlErrors;
import statement.Statement;

public abstract class ClosableStatement implements Statement {

    public final Database session;
    public final String sql;
    public boolean closed;

    public ClosableStatement(Database session, String sql) {
        this.session = session;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (closed) {
            SqlErrors.throwSqlError(21, "statement is closed");
            // throwSqlError does not return
            throw null;
        }
    }
}
