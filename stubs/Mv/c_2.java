// Stand-in for the app's logging facade (a Timber-like tree) under its minified name: `a` is the tree; its `a` logs a
// debug message and `e` an error with its exception through android.util.Log.
package Mv;

import android.util.Log;

public final class c_2 {
    public static final Tree a = new Tree();

    public static final class Tree {
        /** debug */
        public void a(String message) {
            Log.d("Branelor", message);
        }

        /** error, with its exception */
        public void e(Throwable t, String message) {
            Log.e("Branelor", message, t);
        }
    }
}
