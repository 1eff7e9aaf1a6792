/*
 * Holds the state of a suspended SettingsCollector.emit call; when resumed, invokeSuspend records
 * the incoming result and calls emit again with itself as the continuation.
 */
package app.flow;

import app.channel.settings.SettingsCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientRetryState extends ContinuationImpl {
    public final SettingsCollector client;
    public Object result;
    public int label;

    public ClientRetryState(SettingsCollector settingsCollector, Continuation continuation) {
        super(continuation);
        this.client = settingsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; the step number already stored in label is kept.
        this.label |= Integer.MIN_VALUE;
        return this.client.emit(null, this);
    }
}
