/*
 * Adapts a Function1 into a suspend lambda of two parameters: each invoke copies block into a new
 * instance bound to the given continuation and navigation arguments, then runs it, which calls
 * block with those arguments and yields Unit.
 */
package app.flow;

import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserMetadataForwarder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    /**
     * Filled by create on the copy; the instance that invoke is called on keeps it null.
     */
    public Object args;

    public UserMetadataForwarder(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.block = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserMetadataForwarder userMetadataForwarder = new UserMetadataForwarder(this.block, continuation);
        userMetadataForwarder.args = obj;
        return userMetadataForwarder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserMetadataForwarder) create((UserMetadataNavArgs) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null args passes the cast and reaches block as null; exceptions from block propagate
        // to the caller.
        UserMetadataNavArgs userMetadataNavArgs = (UserMetadataNavArgs) this.args;
        this.block.invoke(userMetadataNavArgs);
        return Unit.INSTANCE;
    }
}
