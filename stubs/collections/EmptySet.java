// Stand-in for Kotlin's empty set (kotlin.collections.EmptySet) under a made-up name: INSTANCE is emptySet().
package collections;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class EmptySet {
    public static final Set INSTANCE = SetsKt.emptySet();
}
