// Stand-in for a minified Kotlin collections helper (R8 placed it in this package; it is not kotlin-reflect):
// e() is emptyList().
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class r_2 {
    public static <T> List<T> e() {
        return CollectionsKt.emptyList();
    }
}
