/*
 * Composable content for a media preview screen, chosen by caseIndex. The default branch wraps a
 * case-0 instance carrying the same activity, label and subtitle in a keyed slot. It passes that
 * slot to cq.h_2.a with the other object and boolean arguments null or false. Case 0 builds a
 * modifier with a background and the g value from c_2.e, and caches two PreviewDismissAction
 * handlers on the composer. It then calls the activity's F with the modifier, label, subtitle and
 * both handlers.
 */
package app.chat.attachments;

import G.R0_2;
import G.T0_2;
import G.c_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity;

import java.util.WeakHashMap;

public final class PreviewScreenContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 draws the screen itself, and any other value wraps a case-0
     * instance.
     */
    public final int caseIndex;
    public final MediaPreviewActivity activity;
    public final String label;
    public final String subtitle;

    public PreviewScreenContent(MediaPreviewActivity mediaPreviewActivity, String str, String str2, int i) {
        this.caseIndex = i;
        this.activity = mediaPreviewActivity;
        this.label = str;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                e0.k_2 composeScope = (e0.k_2) obj;
                // A flag word of 2 or 6 masks to 2 and lets a skipping composer return early,
                // while 0, 1 or 3 go on to compose.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl = (e0.o_2) composeScope;
                    if (composerImpl.A()) {
                        composerImpl.T();
                        return unit;
                    }
                }
                r0.s_2 background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(r0.p_2.b, 1.0f), y0.q_2.b, y0.m_2.a);
                WeakHashMap insetsCache = R0_2.v;
                // T0_2.a adds to the background modifier the g value of the object that c_2.e
                // returns for this scope.
                r0.s_2 modifier = T0_2.a(background, c_2.e(composeScope).g);
                e0.o_2 composer = (e0.o_2) composeScope;
                composer.Z(1721188368);
                MediaPreviewActivity mediaPreviewActivity = this.activity;
                boolean changed = composer.f(mediaPreviewActivity);
                Object cached = composer.L();
                compose.runtime.W empty = e0.j_2.a;
                // The toast-and-finish handler is rebuilt only when the activity differs from the
                // one last seen or the slot still holds the empty marker.
                if (changed || cached == empty) {
                    cached = new PreviewDismissAction(mediaPreviewActivity, 0);
                    composer.k0(cached);
                }
                Function0 function0 = (Function0) cached;
                composer.p(false);
                // A second group with its own key keeps the plain finish handler in a slot
                // separate from the first handler's.
                composer.Z(1721198803);
                boolean changed2 = composer.f(mediaPreviewActivity);
                Object cached2 = composer.L();
                if (changed2 || cached2 == empty) {
                    cached2 = new PreviewDismissAction(mediaPreviewActivity, 1);
                    composer.k0(cached2);
                }
                composer.p(false);
                int i = MediaPreviewActivity.a0_3;
                mediaPreviewActivity.F(modifier, this.label, this.subtitle, function0, (Function0) cached2, composer, 0);
                return unit;
            default:
                e0.k_2 composeScope2 = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    e0.o_2 composerImpl2 = (e0.o_2) composeScope2;
                    if (composerImpl2.A()) {
                        composerImpl2.T();
                        return unit;
                    }
                }
                String str = this.subtitle;
                cq.h_2.a(false, false, false, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, null, false, null, null, null, null, null, null, null,
                        null, null, null, null, m0.c_2.d(-2019729740, new PreviewScreenContent(this.activity, this.label, str, 0), composeScope2), composeScope2, 0, 0,
                        Integer.MAX_VALUE, 524287);
                return unit;
        }
    }
}
