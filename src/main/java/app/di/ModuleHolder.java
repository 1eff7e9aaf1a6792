/*
 * Keeps an AppComponent plus an entry wired through Zn.a_2.a from SwitchingFactory index 1, which
 * builds an h_2.
 */
package app.di;

import Zn.b_2;

public final class ModuleHolder implements Wn.a_2, Wn.e_2, Yn.a_2 {
    public final ModuleHolder self = this;
    public final AppComponent module;
    public final b_2 lazyModule = Zn.a_2.a(new SwitchingFactory(1));

    public ModuleHolder(AppComponent appComponent) {
        this.module = appComponent;
    }
}
