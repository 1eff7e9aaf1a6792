// Stand-in for compose-state-events' EventEffect with content under a minified package: CollectResultEvent runs the
// handler with the result an event carries, then consumes it (app/chatui/EventEffectContent.kt).
package ih;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResultEventEffects {
    private ResultEventEffects() {}

    public static void CollectResultEvent(Object event, Function0 onConsumed, Function2 handler, Composer composer) {
        app.chatui.EventEffectContentKt.ValueEventEffect(event, onConsumed, handler, composer, 0);
    }
}
