/*
 * Turns a no-argument action into a one-argument suspend lambda. Invoke makes a copy tied to the
 * given continuation through create, runs its body straight away and returns Unit. The body calls
 * the action once and always returns Unit, so the action's work is finished before invoke returns.
 */
package app.messages.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeActionSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
	
	
	public final Function0 action;
	
	
	public InvokeActionSuspendLambda(Function0 action, Continuation continuation) {
		super(1, continuation);
		this.action = action;
	}
	
	
	@Override
	public final Continuation create(Continuation continuation) {
		return new InvokeActionSuspendLambda(action, continuation);
	}
	
	
	@Override
	public final Object invoke(Object continuation) {
		
		Unit unit = Unit.INSTANCE;
		
		// The cast cannot fail, because create always returns a new instance of this class.
		InvokeActionSuspendLambda lambda = (InvokeActionSuspendLambda) create((Continuation) continuation);
		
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
