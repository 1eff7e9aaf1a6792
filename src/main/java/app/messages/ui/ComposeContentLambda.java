/*
 * Holds the arguments for one of two composable calls and replays them when Compose invokes it
 * with a composer and a change mask. The constructor used fixes caseIndex: the attachment
 * constructor sets 0 and sends invoke to LinkHandler.render, and the message-item constructor sets
 * 1 and sends it to x1_2.d. Several fields are typed as Object so both argument sets can share
 * them, and invoke casts each one back to the type its target expects.
 */
package app.messages.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.messages.attachments.LinkHandler;
import app.messages.items.MessageItem;
import app.messages.pins.MessagePinCallback;
import app.messages.threads.ThreadMessageActions;
import com.branelor.global.messages.ui.models.BranelorAttachment;
import com.google.android.gms.internal.measurement.x1_2;
import io.getstream.chat.android.models.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
	
	
	public final boolean showAvatar;
	
	public final User user;
	
	/**
	 * An attachment when caseIndex is 0, a message item when it is 1.
	 */
	public final Object content;
	
	public final Function1 onSelect;
	
	/**
	 * A Function1 in case 0 and a pin callback in case 1; onRetry is likewise a Function1 or
	 * thread actions, and modifier is a Modifier or a Function0.
	 */
	public final Object onAction;
	
	public final Object onRetry;
	
	public final boolean showTimestamp;
	
	public final Object modifier;
	
	public final int caseIndex;
	
	
	public ComposeContentLambda(boolean showAvatar, boolean showTimestamp, MessageItem content, MessagePinCallback onAction, User user, Function1 onSelect, ThreadMessageActions onRetry, Function0 modifier, int defaultsMask) {
		this.caseIndex = 1;
		this.showAvatar = showAvatar;
		this.showTimestamp = showTimestamp;
		this.content = content;
		this.onAction = onAction;
		this.user = user;
		this.onSelect = onSelect;
		this.onRetry = onRetry;
		this.modifier = modifier;
	}
	
	
	public ComposeContentLambda(boolean showAvatar, User user, BranelorAttachment attachment, Function1 onSelect, Function1 onAction, Function1 onRetry, boolean showTimestamp, Modifier modifier, int defaultsMask) {
		this.caseIndex = 0;
		this.showAvatar = showAvatar;
		this.user = user;
		this.content = attachment;
		this.onSelect = onSelect;
		this.onAction = onAction;
		this.onRetry = onRetry;
		this.showTimestamp = showTimestamp;
		this.modifier = modifier;
	}
	
	
	@Override
	public final Object invoke(Object scope, Object flags) {
		
		int dependencyFlags;
		
		switch (caseIndex) {
			case 0: {
				
				Composer composeScope = (Composer) scope;
				((Integer) flags).getClass();
				
				// The incoming mask serves only as a type check above; the fixed value 1 is given
				// to e0.w_2.G, and its result becomes render's last argument.
				dependencyFlags = e0.w_2.G((int) 1);
				
				LinkHandler.render(
						(boolean) showAvatar,
						(User) user,
						(BranelorAttachment) content,
						(Function1) onSelect,
						(Function1) onAction,
						(Function1) onRetry,
						(boolean) showTimestamp,
						(Modifier) modifier,
						composeScope,
						(int) dependencyFlags
				);
				
				return Unit.INSTANCE;
				
			}
			
			// Reached for caseIndex 1, the only other value either constructor sets; it uses the
			// fixed value 4609 where case 0 uses 1.
			default: {
				
				Composer composeScope = (Composer) scope;
				((Integer) flags).getClass();
				
				dependencyFlags = e0.w_2.G((int) 4609);
				
				x1_2.d(
						(boolean) showAvatar,
						(boolean) showTimestamp,
						(MessageItem) content,
						(MessagePinCallback) onAction,
						(User) user,
						(Function1) onSelect,
						(ThreadMessageActions) onRetry,
						(Function0) modifier,
						composeScope,
						(int) dependencyFlags
				);
				
				return Unit.INSTANCE;
				
			}
		}
		
	}
	
}
