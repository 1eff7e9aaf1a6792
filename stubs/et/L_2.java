// Stand-in for Kotlin text helpers under a minified name: a0 is !isNullOrBlank().
package et;

import kotlin.text.StringsKt;

public final class L_2 {
    public static boolean a0(CharSequence text) {
        return text != null && !StringsKt.isBlank(text);
    }
}
