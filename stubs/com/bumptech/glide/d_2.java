// Stand-in for Kotlin's collection helpers under a minified name (R8 merged them here), with the
// class-presence check that the tracking locators use, and Hilt's FragmentGetContextFix check (U); K is a set-up
// call that the forms v2 details page makes before it formats the close date: the date formatting here needs none.
package com.bumptech.glide;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class d_2 {
    /** The set-up before a date is formatted (nothing to set up for java.text/java.time). */
    public static void K() {
    }

    /** listOf(vararg elements) */
    public static List i(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    /** Whether className can be loaded (from loader, else this class's loader). */
    public static boolean T(String className, ClassLoader loader) {
        try {
            Class.forName(className, false, loader != null ? loader : d_2.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** trim: the text without its surrounding whitespace (the feed's date label). */
    public static String Y(String text) {
        return text.trim();
    }

    /** Whether Hilt's fragment getContext() fix is disabled (FragmentGetContextFix.isFragmentGetContextFixDisabled). */
    public static boolean U(android.content.Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
