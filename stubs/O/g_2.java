// Stand-in for Compose foundation's RoundedCornerShapeKt under its minified name: a(int) is RoundedCornerShape(percent).
package O;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class g_2 {
    public static RoundedCornerShape a(int percent) {
        return RoundedCornerShapeKt.RoundedCornerShape(percent);
    }
}
