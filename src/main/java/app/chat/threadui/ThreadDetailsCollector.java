/*
 * A suspend lambda that receives navigation commands and passes each one, with the fragment it
 * holds, to a static helper. invoke builds a fresh instance through create, stores the incoming
 * command in that instance's item field, and then runs its body at once. The body never suspends,
 * so every call completes synchronously and returns Unit.
 */
package app.chat.threadui;

import app.navigation.NavigationCommand;
import result.ResultUtils;

import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ThreadDetailsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesThreadDetailsFragment fragment;
    public Object item;
    public ThreadDetailsCollector(final MessagesThreadDetailsFragment fragment, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Object item, final Continuation continuation) {
        final ThreadDetailsCollector threadDetailsCollector = new ThreadDetailsCollector(this.fragment, continuation);
        threadDetailsCollector.item = item;
        return threadDetailsCollector;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The cast to NavigationCommand happens here, so a value of any other type fails with
        // ClassCastException before the body runs.
        final ThreadDetailsCollector threadDetailsCollector = (ThreadDetailsCollector)this.create((NavigationCommand)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        threadDetailsCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value is checked before the body acts. On the normal path invoke passes
        // Unit, so the body continues to the helper call.
        ResultUtils.throwOnFailure(o);
        com.bumptech.glide.c_2.V(this.fragment, (NavigationCommand)this.item);
        return Unit.INSTANCE;
    }
}
