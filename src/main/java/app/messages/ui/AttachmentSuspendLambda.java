/*
 * Adapts a one-argument callback into a two-argument suspend lambda that takes an attachment and a
 * continuation. Invoke creates a fresh instance, create stores the attachment on it, and the body
 * then runs at once: it passes that stored attachment to the callback and returns Unit. The
 * attachment field is the only state carried from create to invokeSuspend.
 */
package app.messages.ui;

import com.branelor.global.messages.ui.models.BranelorAttachment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	
	
	/**
	 * Filled by create after construction, so it stays null on an instance built only with the
	 * constructor.
	 */
	public Object attachment;
	
	public final Function1 callback;
	
	
	public AttachmentSuspendLambda(Function1 callback, Continuation continuation) {
		super(2, continuation);
		this.callback = callback;
	}
	
	
	@Override
	public final Continuation create(Object attachment, Continuation continuation) {
		
		AttachmentSuspendLambda lambda = new AttachmentSuspendLambda(callback, continuation);
		
		lambda.attachment = attachment;
		
		return lambda;
	}
	
	
	@Override
	public final Object invoke(Object attachment, Object continuation) {
		
		Unit unit = Unit.INSTANCE;
		
		// A first argument that is not an attachment fails this cast before any callback runs.
		BranelorAttachment branelorAttachment = (BranelorAttachment) attachment;
		
		Continuation cont = (Continuation) continuation;
		
		Function2 function2 = (Function2) create(branelorAttachment, cont);
		
		AttachmentSuspendLambda lambda = (AttachmentSuspendLambda) function2;
		
		lambda.invokeSuspend(unit);
		
		return unit;
		
	}
	
	
	@Override
	public final Object invokeSuspend(Object data) {
		
		Object intrinsic = CoroutineSingletons.COROUTINE_SUSPENDED;
		
		ri.o_2.x(data);
		
		BranelorAttachment current = (BranelorAttachment) this.attachment;
		
		callback.invoke(current);
		
		return Unit.INSTANCE;
	}
	
}
