/*
 * Runs a stored callback for an attachment, with caseIndex choosing what it receives. Case 0
 * passes the id of the user on the attachment's message, and every other index passes the
 * attachment itself.
 */
package app.messages.ui;

import com.branelor.global.messages.ui.models.BranelorAttachment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AttachmentActionRunner implements Function0 {
	
	
	public final BranelorAttachment attachment;
	
	public final Function1 callback;
	
	/**
	 * Any index outside 0 to 4, negatives included, falls to the default branch, which behaves
	 * like cases 1 to 4.
	 */
	public final int caseIndex;
	
	
	public AttachmentActionRunner(Function1 callback, BranelorAttachment attachment, int caseIndex) {
		this.caseIndex = caseIndex;
		this.callback = callback;
		this.attachment = attachment;
	}
	
	
	@Override
	public final Object invoke() {
		switch (caseIndex) {
			
			case 0: {
				// A null message or user makes this chain throw before the callback runs.
				String id = attachment.getMessage().getUser().getId();
				callback.invoke(id);
				return Unit.INSTANCE;
			}
			
			case 1: {
				callback.invoke(attachment);
				return Unit.INSTANCE;
			}
			
			case 2: {
				callback.invoke(attachment);
				return Unit.INSTANCE;
			}
			
			case 3: {
				callback.invoke(attachment);
				return Unit.INSTANCE;
			}
			
			case 4: {
				callback.invoke(attachment);
				return Unit.INSTANCE;
			}
			
			default: {
				callback.invoke(attachment);
				return Unit.INSTANCE;
			}
		}
	}
	
}
