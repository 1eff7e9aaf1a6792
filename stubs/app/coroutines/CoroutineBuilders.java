// Stand-in for kotlinx.coroutines.BuildersKt under a made-up name: launch, with the defaults for the arguments that
// the mask leaves out.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return yu.G_2.C(scope, context, start, block, mask);
    }
}
