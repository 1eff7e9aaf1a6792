/*
 * Sends one fixed singleton action to the view model's onAction when invoked, and caseIndex picks
 * which one. Index 3 sends StateActionB, indexes 0 to 2 and 4 to 6 send StateAction, and any other
 * index, negatives included, sends StateActionC. The result is always Unit.
 */
package app.messages.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmitUnitAction implements Function0 {
	
	
	public final GlobalMessagesViewModel emitter;
	
	public final int caseIndex;
	
	
	public EmitUnitAction(GlobalMessagesViewModel emitter, int caseIndex) {
		this.caseIndex = caseIndex;
		this.emitter = emitter;
	}
	
	
	@Override
	public final Object invoke() {
		// The actions are shared singletons, so each invoke sends the same instance and no
		// per-call data.
		switch (caseIndex) {
			case 0: {
				StateAction action = StateAction.INSTANCE;
				emitter.onAction(action);
				return Unit.INSTANCE;
			}
			
			case 1: {
				StateAction action = StateAction.INSTANCE;
				emitter.onAction(action);
				return Unit.INSTANCE;
			}
			
			case 2: {
				StateAction action = StateAction.INSTANCE;
				emitter.onAction(action);
				return Unit.INSTANCE;
			}
			
			case 3: {
				StateActionB action = StateActionB.INSTANCE;
				emitter.onAction(action);
				return Unit.INSTANCE;
			}
			
			case 4: {
				StateAction action = StateAction.INSTANCE;
				emitter.onAction(action);
				return Unit.INSTANCE;
			}
			
			case 5: {
				StateAction action = StateAction.INSTANCE;
				emitter.onAction(action);
				return Unit.INSTANCE;
			}
			
			case 6: {
				StateAction action = StateAction.INSTANCE;
				emitter.onAction(action);
				return Unit.INSTANCE;
			}
			
			default: {
				StateActionC action = StateActionC.INSTANCE;
				emitter.onAction(action);
				return Unit.INSTANCE;
			}
		}
	}
	
}
