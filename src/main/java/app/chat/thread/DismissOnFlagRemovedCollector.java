/*
 * Reacts to one FlagRemovalResult per invoke. invoke builds a fresh copy through create with the
 * result stored in value, then runs invokeSuspend on that copy, which calls b0 on the dialog only
 * when the result is a FlagRemoved. Any other result does nothing, and no step suspends, so each
 * call finishes before invoke returns.
 */
package app.chat.thread;

import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Collects flag removal results and notifies the dialog when the flag was removed.
public final class DismissOnFlagRemovedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument given to create and is read back in invokeSuspend, so each copy handles
     * exactly one result.
     */
    public Object value;

    public DismissOnFlagRemovedCollector(RemoveMessageFlagBottomSheetDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    public final RemoveMessageFlagBottomSheetDialog dialog;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DismissOnFlagRemovedCollector continuationImpl = new DismissOnFlagRemovedCollector(dialog, continuation);
        ((DismissOnFlagRemovedCollector) continuationImpl).value = obj;
        return continuationImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not a FlagRemovalResult fails this cast with a ClassCastException
        // before any work is done.
        DismissOnFlagRemovedCollector invoke = (DismissOnFlagRemovedCollector) create((FlagRemovalResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        if (((FlagRemovalResult) ((DismissOnFlagRemovedCollector) this).value) instanceof FlagRemoved) {
            dialog.b0();
        }
        return Unit.INSTANCE;
    }
}
