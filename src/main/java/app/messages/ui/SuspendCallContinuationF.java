/*
 * Continuation for a suspended SuspendCaseInvoker call. Resuming copies the delivered value into
 * result, marks the high bit of suspendState, and calls the invoker again with this frame so it
 * continues from its recorded state.
 */
package app.messages.ui;

import app.messages.contacts.SuspendCaseInvoker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuationF extends ContinuationImpl {
	
	
	public final SuspendCaseInvoker source;
	
	public Object result;
	
	/**
	 * The invoker writes its progress here, and this class only adds the high bit.
	 */
	public int suspendState;
	
	
	public SuspendCallContinuationF(SuspendCaseInvoker source, Continuation frame) {
		super(frame);
		this.source = source;
	}
	
	
	@Override
	public final Object invokeSuspend(Object data) {
		this.result = data;
		// flag the state as resumed before re-entering the suspend call
		this.suspendState |= 0x80000000;
		return source.invoke(null, this);
	}
	
}
