/*
 * Coroutine body that delivers the value field of the captured ValueCall to a Callback as a
 * Success. invoke builds a fresh instance via create, runs invokeSuspend on the calling thread and
 * returns Unit, so the caller gets no result back. The value reaches the caller only through the
 * listener's onResult.
 */
package app.chat.api;

import app.result.Success;

import kotlin.Unit;

import call.Callback;

import kotlin.jvm.functions.Function2;

import continuations.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.ResultUtils;

import events.CalendarEvent;

public final class SubscribeCoroutine extends ContinuationImpl implements Function2 {
    public final Callback $listener;
    public final ValueCall $this_subscribe;

    public SubscribeCoroutine(Callback $listener, ValueCall $receiver, Continuation $completion) {
        super(2, $completion);
        this.$listener = $listener;
        this.$this_subscribe = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SubscribeCoroutine(this.$listener, this.$this_subscribe, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SubscribeCoroutine coroutine = (SubscribeCoroutine)create((CalendarEvent)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This call comes first, so onResult is not reached when throwOnFailure throws for the
        // incoming result.
        ResultUtils.throwOnFailure($result);
        Success success = new Success(this.$this_subscribe.value);
        this.$listener.onResult(success);
        return Unit.INSTANCE;
    }
}
