// Stand-in for Kotlin text helpers under a minified name: a0 is !isNullOrBlank();
// h0 is kotlin-reflect's makeNullable; Y is the check of a tab's dot badge, whose helper is not identified: a count
// above zero; b0 is a collection's isNullOrEmpty(); j0 is the project's Long?.orZero() (app.extensions), merged here.
package et;

import kotlin.text.StringsKt;

public final class L_2 {
    public static boolean a0(CharSequence text) {
        return text != null && !StringsKt.isBlank(text);
    }

    public static boolean b0(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static long j0(Long value) {
        return app.extensions.NumberExtensionsKt.orZero(value);
    }

    public static boolean Y(int count) {
        return count > 0;
    }

    public static kotlin.reflect.jvm.internal.impl.types.KotlinType h0(kotlin.reflect.jvm.internal.impl.types.KotlinType type) {
        return kotlin.reflect.jvm.internal.impl.types.TypeUtils.makeNullable(type);
    }
}
