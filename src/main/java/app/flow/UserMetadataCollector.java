/*
 * Two-argument suspend lambda that passes a UserMetadataNavArgs value to a plain Function1: invoke
 * makes a fresh instance holding the arguments and the continuation, and invokeSuspend hands them
 * to block once and returns Unit.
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

public final class UserMetadataCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    /**
     * Set only by create on the new instance, never on the one that invoke is called on.
     */
    public Object args;

    public UserMetadataCollector(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.block = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserMetadataCollector userMetadataCollector = new UserMetadataCollector(this.block, continuation);
        userMetadataCollector.args = obj;
        return userMetadataCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be UserMetadataNavArgs or null and the second a Continuation;
        // otherwise a cast throws ClassCastException.
        return ((UserMetadataCollector) create((UserMetadataNavArgs) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UserMetadataNavArgs userMetadataNavArgs = (UserMetadataNavArgs) this.args;
        this.block.invoke(userMetadataNavArgs);
        return Unit.INSTANCE;
    }
}
