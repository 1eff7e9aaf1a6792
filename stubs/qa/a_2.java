// Stand-in for a minified Google Play library module (qa.a_2): the application context that the library's
// component (vk.e_2) is built from, with the kind of client it is made for.
package qa;

import android.content.Context;

public final class a_2 {
    public final Context a;
    public final int b;

    public a_2(Context context, int kind) {
        this.a = context;
        this.b = kind;
    }
}
