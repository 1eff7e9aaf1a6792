// Stand-in for a minified scaffold composable of the app's chat pages, called as the decompiled thread info content
// calls it (its 48 slots, the content, the composer and four change/default masks): the content in a Material 3
// Scaffold (ChatScaffoldContent.kt); the slots the content leaves null or false are not drawn.
package cq;

import androidx.compose.runtime.Composer;

public final class ChatScaffolds {
    private ChatScaffolds() {}

    public static void ChatScaffold(boolean p0, boolean p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Object p18, Object p19, Object p20, Object p21, Object p22, Object p23, Object p24, Object p25, Object p26, Object p27, Object p28, Object p29, Object p30, Object p31, Object p32, Object p33, boolean p34, Object p35, boolean p36, Object p37, Object p38, Object p39, Object p40, Object p41, Object p42, Object p43, Object p44, Object p45, Object p46, Object p47,
            Object content, Composer composer, int changed, int changed1, int changed2, int defaults) {
        ChatScaffoldContentKt.ChatScaffoldContent(content, composer, 0);
    }
}
