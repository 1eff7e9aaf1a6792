/*
 * Stores in lazyResult what pj.a_2.n0 returns for a ResultAccessor built with this and 0.
 */
package app.migration.result;

import Is.n_2;

public abstract class ScopedHolder {
    public final n_2 lazyResult = pj.a_2.n0(new ResultAccessor(this, 0));

    public ScopedHolder() {
        pj.a_2.n0(new ResultAccessor(this, 1));
    }
}
