/*
 * Suspend lambda that takes an integer and reports it to the view model as an OnShowTotalItems
 * event, completing without suspending.
 */
package app.messages.contacts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectPageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int I$0;

    public final ChatViewModel2 viewModel;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectPageLambda selectPageLambda = new SelectPageLambda(viewModel, continuation);
        // Unboxes the argument as a Number; a non-Number argument throws ClassCastException here,
        // and null throws NullPointerException.
        selectPageLambda.I$0 = ((Number) obj).intValue();
        return selectPageLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // The value is unboxed here and boxed again on its way into create.
        return ((SelectPageLambda) this.create(((Number) obj).intValue(), ((Continuation) obj1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        // Each call sends one event carrying the stored count, so 12 gives OnShowTotalItems(12).
        viewModel.onEvent(new OnShowTotalItems(this.I$0));
        return Unit.INSTANCE;
    }

    public SelectPageLambda(ChatViewModel2 contactsMessageViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = contactsMessageViewModel;
    }
}
