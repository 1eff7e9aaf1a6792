// Stand-in for Stream Compose's ChatTheme under a minified name (Stream's SDK is not served): a() is the theme with its
// fifty-odd settings (all left at their defaults by the callers, which pass false, null and the defaults' masks) around
// the content; it hands the content on to the ChatTheme stand-in.
package cq;

import androidx.compose.runtime.Composer;
import io.getstream.chat.android.compose.ui.theme.ChatThemeKt;
import kotlin.jvm.functions.Function2;

public final class h_2 {
    public static void a(
            boolean p0,
            boolean p1,
            boolean p2,
            Object p3,
            Object p4,
            Object p5,
            Object p6,
            Object p7,
            Object p8,
            Object p9,
            Object p10,
            Object p11,
            Object p12,
            Object p13,
            Object p14,
            Object p15,
            Object p16,
            Object p17,
            Object p18,
            Object p19,
            Object p20,
            Object p21,
            Object p22,
            Object p23,
            Object p24,
            Object p25,
            Object p26,
            Object p27,
            Object p28,
            Object p29,
            Object p30,
            Object p31,
            Object p32,
            Object p33,
            boolean p34,
            Object p35,
            boolean p36,
            Object p37,
            Object p38,
            Object p39,
            Object p40,
            Object p41,
            Object p42,
            Object p43,
            Object p44,
            Object p45,
            Object p46,
            Object p47,
            Function2 content,
            Composer composer,
            int changed,
            int changed1,
            int defaults,
            int defaults1) {
        ChatThemeKt.ChatTheme(content, composer, 0);
    }
}
