/*
 * Coroutine body that completes at once with a Success wrapping the value field of the captured
 * ValueCall. invoke builds a fresh instance through create and returns the invokeSuspend result
 * directly, instead of replacing it with Unit.
 */
package app.chat.api;

import app.result.Success;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import continuations.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.ResultUtils;

import events.CalendarEvent;

public final class LoadUserCoroutine extends ContinuationImpl implements Function2 {
    public final ValueCall $this_loadUser;

    public LoadUserCoroutine(ValueCall error, Continuation $completion) {
        super(2, $completion);
        this.$this_loadUser = error;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new LoadUserCoroutine(this.$this_loadUser, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadUserCoroutine)create((CalendarEvent)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        // The field is read at the time invokeSuspend runs, not when the instance is created.
        return new Success(this.$this_loadUser.value);
    }
}
