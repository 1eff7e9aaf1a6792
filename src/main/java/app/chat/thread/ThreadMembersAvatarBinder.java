/*
 * Passes each app.navigation.NavigationCommand it receives, with the thread members fragment, to
 * com.bumptech.glide.c_2.V. invoke builds a fresh copy through create that stores the command in
 * value and runs it straight away. No step suspends, so the call is done when invoke returns. The
 * command type comes from app.navigation, not the navigation package used by MessageAvatarBinder.
 */
package app.chat.thread;

import com.branelor.chat.ui.MessagesThreadMembersFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.navigation.NavigationCommand;

public final class ThreadMembersAvatarBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final MessagesThreadMembersFragment fragment;

    public ThreadMembersAvatarBinder(MessagesThreadMembersFragment continuationImpl, Continuation continuation) {
        super(2, continuation);
        this.fragment = continuationImpl;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ThreadMembersAvatarBinder continuationImpl = new ThreadMembersAvatarBinder(this.fragment, continuation);
        continuationImpl.value = object;
        return continuationImpl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // An argument of any type other than app.navigation.NavigationCommand throws
        // ClassCastException here.
        return ((ThreadMembersAvatarBinder)this.create((NavigationCommand)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(object);
        NavigationCommand command = (NavigationCommand)this.value;
        com.bumptech.glide.c_2.V(this.fragment, command);
        return Unit.INSTANCE;
    }
}
