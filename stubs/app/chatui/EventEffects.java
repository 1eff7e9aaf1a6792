// Stand-in for compose-state-events' EventEffect under a made-up name, called with the composer as the decompiled
// thread-info screen calls it: CollectEvent for a click event, CollectPayloadEvent for an event with a value (both
// hand on to EventEffectContent.kt).
package app.chatui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventEffects {
    private EventEffects() {}

    public static void CollectEvent(Object event, Function0 onConsumed, Function1 handler, Composer composer) {
        EventEffectContentKt.ClickEventEffect(event, onConsumed, handler, composer, 0);
    }

    public static void CollectPayloadEvent(Object event, Function0 onConsumed, Function2 handler, Composer composer) {
        EventEffectContentKt.ValueEventEffect(event, onConsumed, handler, composer, 0);
    }
}
