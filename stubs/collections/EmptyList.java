// Stand-in for Kotlin's EmptyList (kotlin.collections.EmptyList) under a made-up name: the shared empty list.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
