/*
 * Resume frame for a suspended SettingsCollector.emit call: invokeSuspend receives the outcome of
 * the suspended step, keeps it in result and re-enters emit with this same object.
 */
package app.flow;

import app.channel.settings.SettingsCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientResumeState extends ContinuationImpl {
    public final SettingsCollector client;
    public Object result;
    public int label;

    public ClientResumeState(SettingsCollector settingsCollector, Continuation continuation) {
        super(continuation);
        this.client = settingsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on top of the saved step number, which stays in the lower bits of
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.client.emit(null, this);
    }
}
