// Stand-in for a minified class of merged static helpers; l is navigation's NavHostFragment.findNavController, whose
// NavController comes back under a minified name (Nav: f is navigateUp; navigate keeps its name, c and b are navigate too, e
// navigates to a deep link request), and A is the same;
// z is Navigation.findNavController of a view;
// C is Room's TableInfo.read (a table's schema as the connection holds it).
package com.google.android.gms.internal.measurement;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class x1_2 {
    private x1_2() {}

    /** The NavController of the navigation host that fragment is in. */
    public static Nav l(Fragment fragment) {
        return new Nav(NavHostFragment.findNavController(fragment));
    }

    /** The same NavController, under the name A (as the add members page's callback calls it). */
    public static Nav A(Fragment fragment) {
        return l(fragment);
    }

    /** The NavController of the navigation host that view is in. */
    public static Nav z(android.view.View view) {
        return new Nav(androidx.navigation.Navigation.findNavController(view));
    }

    /** The schema of table tableName as the connection holds it. */
    public static androidx.room.util.TableInfo C(androidx.sqlite.SQLiteConnection connection, String tableName) {
        return androidx.room.util.TableInfo.Companion.read(connection, tableName);
    }

    /** A NavController under its minified name. */
    public static final class Nav {
        public final NavController controller;

        Nav(NavController controller) {
            this.controller = controller;
        }

        /** navigateUp: back to the previous destination of the graph. */
        public boolean f() {
            return controller.navigateUp();
        }

        /** navigate(directions). */
        public void navigate(androidx.navigation.NavDirections directions) {
            controller.navigate(directions);
        }

        /** navigate(directions), under its minified name. */
        public void c(androidx.navigation.NavDirections directions) {
            controller.navigate(directions);
        }

        /** navigate(request, navOptions). */
        public void e(androidx.navigation.NavDeepLinkRequest request, androidx.navigation.NavOptions navOptions) {
            controller.navigate(request, navOptions);
        }

        /** navigate(resId, args, navOptions, navigatorExtras). */
        public void navigate(int resId, android.os.Bundle args, androidx.navigation.NavOptions navOptions,
                androidx.navigation.Navigator.Extras navigatorExtras) {
            controller.navigate(resId, args, navOptions, navigatorExtras);
        }

        /** navigate(resId, args, navOptions, navigatorExtras), under its minified name. */
        public void b(int resId, android.os.Bundle args, androidx.navigation.NavOptions navOptions,
                androidx.navigation.Navigator.Extras navigatorExtras) {
            controller.navigate(resId, args, navOptions, navigatorExtras);
        }
    }
}
