/*
 * Suspend lambda that unpacks a SendMessage and forwards two of its values to a two-argument
 * callback, without suspending.
 */
package app.messages.contacts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public final Function2 $block;

    public StateCollectLambda(Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.$block = function2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateCollectLambda stateCollectLambda = new StateCollectLambda(this.$block, continuation);
        // Each run keeps its own input in a fresh instance, so create never changes this original.
        stateCollectLambda.L$0 = obj;
        return stateCollectLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // The first argument must be a SendMessage; anything else throws ClassCastException.
        return ((StateCollectLambda) this.create(((SendMessage) obj), ((Continuation) obj1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        SendMessage sendMessage = (SendMessage) this.L$0;
        // Boxes the int from getSendAsDirectMessages as a new Integer object, which becomes the
        // first callback argument. The channel info is the second argument, and the callback's
        // return value is dropped.
        Integer sendAsDirectMessages = new Integer(sendMessage.getSendAsDirectMessages());

        Function2 block = this.$block;
        block.invoke(sendAsDirectMessages, sendMessage.getChannelInfo());
        return Unit.INSTANCE;
    }
}
