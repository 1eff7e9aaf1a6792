/*
 * Wraps a no-argument action as a one-argument suspend lambda whose body runs the action once and
 * returns Unit. Each invoke builds a fresh instance bound to the given continuation through create
 * and runs that instance's body straight away, so the action finishes before invoke returns.
 */
package app.messages.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
	
	
	public final Function0 action;
	
	
	/**
	 * Arity 1 matches the Function1 interface, whose single argument is the continuation.
	 */
	public ActionSuspendLambda(Function0 action, Continuation continuation) {
		super(1, continuation);
		this.action = action;
	}
	
	
	@Override
	public final Continuation create(Continuation continuation) {
		return new ActionSuspendLambda(action, continuation);
	}
	
	
	@Override
	public final Object invoke(Object continuation) {
		
		Unit unit = Unit.INSTANCE;
		
		Continuation cont = (Continuation) continuation;
		
		Function1 function1 = (Function1) create(cont);
		
		ActionSuspendLambda lambda = (ActionSuspendLambda) function1;
		
		// The body's result is dropped, and invoke returns Unit whatever the action did.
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
