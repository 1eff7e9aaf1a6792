/*
 * Suspend lambda taking navigation arguments and a continuation: invoke creates a copy carrying
 * both and runs it straight away, so block receives the UserMetadataNavArgs once per call and the
 * result is always Unit.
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

public final class UserMetadataRelay extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    /**
     * Holds the arguments for one run; create stores them, and invokeSuspend casts them back to
     * UserMetadataNavArgs.
     */
    public Object args;

    public UserMetadataRelay(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.block = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserMetadataRelay userMetadataRelay = new UserMetadataRelay(this.block, continuation);
        userMetadataRelay.args = obj;
        return userMetadataRelay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserMetadataRelay) create((UserMetadataNavArgs) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result; invoke passes Unit, so the direct path always
        // continues to block.
        ResultKt.throwOnFailure(obj);
        UserMetadataNavArgs userMetadataNavArgs = (UserMetadataNavArgs) this.args;
        this.block.invoke(userMetadataNavArgs);
        return Unit.INSTANCE;
    }
}
