// Stand-in for Kotlin's list builders (kotlin.collections.CollectionsKt) under a made-up name.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {
    }

    /** listOf(vararg elements) */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOfNotNull(element) */
    public static List listOfNotNull(Object element) {
        return CollectionsKt.listOfNotNull(element);
    }
}
