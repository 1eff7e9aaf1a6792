// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory under its minified name: e is create on the minified
// configuration; the real create hands on to it, so an implementation is a real factory.
package o4;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface b_2 extends SupportSQLiteOpenHelper.Factory {
    SupportSQLiteOpenHelper e(Dt.r_2 configuration);

    @Override
    default SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return e(new Dt.r_2(configuration));
    }
}
