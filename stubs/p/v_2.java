// Stand-in for appcompat's MenuPresenter.Callback under its minified name: c (onCloseMenu) and k (onOpenSubMenu); the
// real callback methods hand on to them.
package p;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public interface v_2 extends MenuPresenter.Callback {
    void c(MenuBuilder menu, boolean allMenusAreClosing);

    boolean k(MenuBuilder menu);

    @Override
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        c(menu, allMenusAreClosing);
    }

    @Override
    default boolean onOpenSubMenu(MenuBuilder subMenu) {
        return k(subMenu);
    }
}
