/*
 * Builds one of three DAO implementations over the given database, chosen by the index fixed at
 * construction. Index 0 gives the notification group DAO and 1 gives the filter DAO. Any other
 * value, including a negative one, gives the school DAO. Each invoke call creates a new instance.
 */
package app.db.factory;

import dao.FilterDao_Impl;
import dao.SchoolDao_Impl;
import dao.NotificationGroupDao_Impl;

import com.branelor.db.BlackHatDb_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    public final BlackHatDb_Impl database;
    public final int daoIndex;

    public DaoFactory(final BlackHatDb_Impl database, final int daoIndex) {
        this.daoIndex = daoIndex;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.daoIndex) {
            case 0:
                return new NotificationGroupDao_Impl(this.database);
            case 1:
                return new FilterDao_Impl(this.database);
            default:
                return new SchoolDao_Impl(this.database);
        }
    }
}
