// Stand-in for a minified class of Compose foundation-layout's size modifiers (SizeKt): c() is fillMaxSize.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class c_2 {
    public static r0.s_2 c(Modifier modifier, float fraction) {
        return new r0.p_2(SizeKt.fillMaxSize(modifier, fraction));
    }
}
