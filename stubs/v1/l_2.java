// Stand-in for compose ui-viewbinding's AndroidViewBinding under its minified name: a() hands on to it (a null
// update is its default).
package v1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class l_2 {
    public static void a(Function3 factory, Modifier modifier, Function1 update, Composer composer, int changed) {
        AndroidViewBindingKt.AndroidViewBinding(factory, modifier, update, composer, changed, update == null ? 4 : 0);
    }
}
