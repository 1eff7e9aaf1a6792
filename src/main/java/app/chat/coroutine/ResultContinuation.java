/*
 * Holds the resume state for a suspending ChannelSettingsSource.execute call: on resume it keeps
 * the delivered result, flags label and re-enters execute with itself as the continuation.
 */
package app.chat.coroutine;

import channels.ChannelSettingsSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {



    public int label;
    public final ChannelSettingsSource source;


    public Object result;


    public ResultContinuation(ChannelSettingsSource channelSettingsSource, Continuation continuation) {
        super(continuation);
        this.source = channelSettingsSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set here, so the low bits of label survive, e.g. 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The first argument is always null on resume, so result and label are what carry the
        // resumed data into execute.
        return this.source.execute(null, this);
    }
}
