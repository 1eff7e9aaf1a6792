// Stand-in for activity-compose's ComponentActivityKt under its minified name: a is setContent(content) (no parent).
package f;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    @SuppressWarnings("unchecked")
    public static void a(ComponentActivity activity, Object content) {
        ComponentActivityKt.setContent(activity, null, (Function2<Composer, Integer, Unit>) content);
    }
}
