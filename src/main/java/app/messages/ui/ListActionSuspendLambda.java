/*
 * Wraps a no-argument action as a two-argument suspend lambda that receives an ArrayList and a
 * continuation. The list is cast but never stored: create ignores it, and the body just runs the
 * action once and returns Unit.
 */
package app.messages.ui;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	
	
	public final Function0 action;
	
	
	public ListActionSuspendLambda(Function0 action, Continuation continuation) {
		super(2, continuation);
		this.action = action;
	}
	
	
	@Override
	public final Continuation create(Object list, Continuation continuation) {
		return new ListActionSuspendLambda(action, continuation);
	}
	
	
	@Override
	public final Object invoke(Object list, Object continuation) {
		
		Unit unit = Unit.INSTANCE;
		
		// A first argument that is not an ArrayList fails this cast before the action runs, so
		// callers must pass one even though its contents are never read.
		ArrayList elements = (ArrayList) list;
		
		Continuation cont = (Continuation) continuation;
		
		Function2 function2 = (Function2) create(elements, cont);
		
		ListActionSuspendLambda lambda = (ListActionSuspendLambda) function2;
		
		lambda.invokeSuspend(unit);
		
		return unit;
		
	}
	
	
	@Override
	public final Object invokeSuspend(Object data) {
		
		Object intrinsic = CoroutineSingletons.COROUTINE_SUSPENDED;
		
		ri.o_2.x(data);
		
		action.invoke();
		
		return Unit.INSTANCE;
	}
	
}
