/*
 * Turns a Function1 into a two-argument suspend lambda that hands a UserMetadataNavArgs payload to
 * onArgs. create copies onArgs into a new instance that holds the payload, and invokeSuspend
 * performs the call.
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

public final class UserMetadataNavCollector extends SuspendLambda implements Zs.p_2<Object, Object, Object> {
    public Object payload;
    public final Function1 onArgs;

    public UserMetadataNavCollector(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.onArgs = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserMetadataNavCollector userMetadataNavCollector = new UserMetadataNavCollector(this.onArgs, continuation);
        userMetadataNavCollector.payload = obj;
        return userMetadataNavCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes its own instance and calls invokeSuspend directly with Unit, so onArgs
        // runs before invoke returns Unit; a first argument that is not UserMetadataNavArgs throws
        // ClassCastException here.
        UserMetadataNavCollector userMetadataNavCollector = (UserMetadataNavCollector) create((UserMetadataNavArgs) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        userMetadataNavCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If obj is a failed Result it is rethrown here, and onArgs is not reached.
        ResultKt.throwOnFailure(obj);
        this.onArgs.invoke((UserMetadataNavArgs) this.payload);
        return Unit.INSTANCE;
    }
}
