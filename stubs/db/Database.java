// Stand-in for Android's SQLiteDatabase under a made-up name (the session of androidx.sqlite's statements, as
// database.ClosableStatement holds it): SQLiteDatabase is final, so this holds the real one.
package db;

import android.database.sqlite.SQLiteDatabase;

public final class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }
}
