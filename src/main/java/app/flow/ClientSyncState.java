/*
 * Resume frame for SettingsCollector.emit: the outcome passed to invokeSuspend is stored, label is
 * flagged and emit runs again with this frame so it can pick up its saved step.
 */
package app.flow;

import app.channel.settings.SettingsCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientSyncState extends ContinuationImpl {
    public final SettingsCollector client;
    public Object result;
    public int label;

    public ClientSyncState(SettingsCollector settingsCollector, Continuation continuation) {
        super(continuation);
        this.client = settingsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the step number in the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.client.emit(null, this);
    }
}
