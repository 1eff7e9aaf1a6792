/*
 * Resume frame for SettingsCollector.emit held through owner: invokeSuspend stores the outcome of
 * the suspended step and calls emit again with this object as its continuation.
 */
package app.flow;

import app.channel.settings.SettingsCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public final SettingsCollector owner;
    public Object result;
    public int label;

    public ResumeState(SettingsCollector settingsCollector, Continuation continuation) {
        super(continuation);
        this.owner = settingsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added while the saved step number in the low bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
