/*
 * Reports a channel's member count to a callback, but only when the count is positive. Case 0
 * wraps a MemberCountLabel in a ContactSelectedEvent, and any other index wraps a
 * MemberCountSummary in an AttachmentRemovedEvent; both hold the stored channel name and the
 * count. A zero or negative count sends nothing, and invoke still returns Unit.
 */
package app.messages.ui;

import app.messages.events.MemberCountLabel;
import app.messages.events.MemberCountSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MemberCountActionRunner implements Function0 {
	
	
	public final MediaState channelState;
	
	public final Function1 callback;
	
	public final String channelName;
	
	public final int caseIndex;
	
	
	public MemberCountActionRunner(MediaState channelState, Function1 callback, String channelName, int caseIndex) {
		this.caseIndex = caseIndex;
		this.channelState = channelState;
		this.callback = callback;
		this.channelName = channelName;
	}
	
	
	@Override
	public final Object invoke() {
		
		switch (caseIndex) {
			
			case 0: {
				
				if (channelState.channel.getMemberCount() > 0) {
					
					// The count is read again rather than kept from the check; with 12 members and
					// the name "General", this builds MemberCountLabel("General", 12).
					int memberCount = channelState.channel.getMemberCount();
					
					String name = channelName;
					
					MemberCountLabel label = new MemberCountLabel(name, memberCount);
					
					ContactSelectedEvent event = new ContactSelectedEvent(label);
					
					callback.invoke(event);
					
				}
				
				return Unit.INSTANCE;
				
			}
			
			default: {
				
				if (channelState.channel.getMemberCount() > 0) {
					
					int memberCount = channelState.channel.getMemberCount();
					
					String name = channelName;
					
					MemberCountSummary summary = new MemberCountSummary(name, memberCount);
					
					AttachmentRemovedEvent event = new AttachmentRemovedEvent(summary);
					
					callback.invoke(event);
					
				}
				
				return Unit.INSTANCE;
				
			}
			
		}
		
	}
	
}
