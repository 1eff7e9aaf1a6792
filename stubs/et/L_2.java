// Stand-in for Kotlin text helpers under a minified name: a0 is !isNullOrBlank();
// h0 is kotlin-reflect's makeNullable.
package et;

import kotlin.text.StringsKt;

public final class L_2 {
    public static boolean a0(CharSequence text) {
        return text != null && !StringsKt.isBlank(text);
    }

    public static kotlin.reflect.jvm.internal.impl.types.KotlinType h0(kotlin.reflect.jvm.internal.impl.types.KotlinType type) {
        return kotlin.reflect.jvm.internal.impl.types.TypeUtils.makeNullable(type);
    }
}
