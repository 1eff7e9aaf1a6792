/*
 * Wraps a Function1 as a two-argument suspend lambda that passes a UserMetadataNavArgs payload to
 * onArgs. create builds a new instance that carries onArgs and the payload, and invokeSuspend
 * makes the call.
 */
package app.threadinfo;

import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserMetadataArgsCollector extends SuspendLambda implements Zs.p_2<Object, Object, Object> {
    public Object payload;
    public final Function1 onArgs;

    public UserMetadataArgsCollector(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.onArgs = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserMetadataArgsCollector userMetadataArgsCollector = new UserMetadataArgsCollector(this.onArgs, continuation);
        userMetadataArgsCollector.payload = obj;
        return userMetadataArgsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a fresh instance for each call and runs invokeSuspend at once with Unit,
        // so onArgs has run before invoke returns Unit; a first argument of another type throws
        // ClassCastException here.
        UserMetadataArgsCollector userMetadataArgsCollector = (UserMetadataArgsCollector) create((UserMetadataNavArgs) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        userMetadataArgsCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result in obj is rethrown here, and onArgs is then not called.
        ResultKt.throwOnFailure(obj);
        this.onArgs.invoke((UserMetadataNavArgs) this.payload);
        return Unit.INSTANCE;
    }
}
