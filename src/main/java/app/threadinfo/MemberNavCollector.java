/*
 * Wraps a Function1 as a two-argument suspend lambda. create copies onClick into a new instance
 * that holds the payload, and invokeSuspend calls onClick with that payload cast to
 * ScoreButtonClickListener.
 */
package app.threadinfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemberNavCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object payload;
    public final Function1 onClick;

    public MemberNavCollector(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.onClick = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MemberNavCollector memberNavCollector = new MemberNavCollector(this.onClick, continuation);
        memberNavCollector.payload = obj;
        return memberNavCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance for each call and runs invokeSuspend directly with Unit,
        // so onClick has run before invoke returns Unit; a payload of another type throws
        // ClassCastException here.
        MemberNavCollector memberNavCollector = (MemberNavCollector) create((ScoreButtonClickListener) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        memberNavCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result in obj is rethrown here, and onClick is then not called.
        ResultKt.throwOnFailure(obj);
        this.onClick.invoke((ScoreButtonClickListener) this.payload);
        return Unit.INSTANCE;
    }
}
