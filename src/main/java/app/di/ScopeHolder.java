/*
 * Wraps a single AppComponent, fixed at construction, behind the ScopeAware interface.
 */
package app.di;

import appscope.ScopeAware;

public final class ScopeHolder implements ScopeAware, Yn.a_2 {
    public final AppComponent module;

    public ScopeHolder(AppComponent appComponent) {
        this.module = appComponent;
    }
}
