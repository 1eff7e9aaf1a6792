// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration under its minified name: its fields, taken from
// the real configuration.
package Dt;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class r_2 {
    /** useNoBackupDirectory */
    public final boolean a;
    /** allowDataLossOnRecovery */
    public final boolean b;
    /** context */
    public final Context c;
    /** name */
    public final String d;
    /** callback */
    public final SupportSQLiteOpenHelper.Callback e;

    public r_2(SupportSQLiteOpenHelper.Configuration configuration) {
        a = configuration.useNoBackupDirectory;
        b = configuration.allowDataLossOnRecovery;
        c = configuration.context;
        d = configuration.name;
        e = configuration.callback;
    }
}
