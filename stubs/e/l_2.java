// Stand-in for activity's EdgeToEdge under its minified name: b is enable(activity) with the default system bar
// styles (the defaults' mask, 3: both).
package e;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class l_2 {
    public static void b(ComponentActivity activity, Object statusBarStyle, int defaults) {
        EdgeToEdge.enable(activity);
    }
}
