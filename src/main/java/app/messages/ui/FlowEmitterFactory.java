/*
 * Presents an x0_2 source as a Flow. Collect wraps the downstream collector in an adapter chosen
 * by caseIndex and passes it, with the caller's continuation, to the source's c method. Each index
 * stands for one pair of adapter class and adapter code. The instance holds only the source and
 * the index, and each collect call builds a new adapter around the collector it is given.
 */
package app.messages.ui;

import Bu.x0_2;
import app.messages.contacts.SuspendCaseInvoker;
import app.messages.ui2.FlowCollectorLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitterFactory implements Flow {
	
	
	/**
	 * The upstream source; its c method receives the wrapping adapter and the caller's
	 * continuation.
	 */
	public final x0_2 flow;
	
	/**
	 * Set once at construction and read by collect's switch on every call.
	 */
	public final int caseIndex;
	
	
	public FlowEmitterFactory(x0_2 flow, int caseIndex) {
		this.caseIndex = caseIndex;
		this.flow = flow;
	}
	
	
	// the upstream collection never completes normally, so this always reports suspension
	@Override
	public final Object collect(FlowCollector collector, Continuation frame) {

		// Index to adapter: 0 to 5 use SuspendCaseInvoker codes 21 to 26, 6 and 7 use 28 and 29,
		// and 11 uses 27. Indexes 8 to 10, 12 to 16, 17 to 21 and 23 to 27 use FlowCollectorLambda
		// codes 0 to 2, 3 to 7, 9 to 13 and 14 to 18; index 22 uses 8, index 28 uses 20, and all
		// others use 21.
		switch (caseIndex) {
			
			case 0: {
				
				// The continuation goes through unchanged, so a resumed collection returns to
				// whoever called collect.
				flow.c(
						new SuspendCaseInvoker(collector, (int) 21),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 1: {
				
				flow.c(
						new SuspendCaseInvoker(collector, (int) 22),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 2: {
				
				flow.c(
						new SuspendCaseInvoker(collector, (int) 23),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			// Codes in cases 0 to 5 are caseIndex plus 21, so index 3 gives 24.
			case 3: {
				
				flow.c(
						new SuspendCaseInvoker(collector, (int) 24),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 4: {
				
				flow.c(
						new SuspendCaseInvoker(collector, (int) 25),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 5: {
				
				flow.c(
						new SuspendCaseInvoker(collector, (int) 26),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			// Code 27 is skipped here and used by case 11, so index 6 gives 28, not 27.
			case 6: {
				
				flow.c(
						new SuspendCaseInvoker(collector, (int) 28),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 7: {
				
				flow.c(
						new SuspendCaseInvoker(collector, (int) 29),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			// The adapter class changes to FlowCollectorLambda, whose codes start again at 0, so
			// index 8 gives 0.
			case 8: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 0),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 9: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 1),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 10: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 2),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			// Case 11 returns to SuspendCaseInvoker and takes the code 27 that cases 0 to 7 skip.
			case 11: {
				
				flow.c(
						new SuspendCaseInvoker(collector, (int) 27),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			// FlowCollectorLambda codes pick up at 3 after case 10's 2, so index 12 gives 3 and
			// index 16 gives 7.
			case 12: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 3),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 13: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 4),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 14: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 5),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 15: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 6),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 16: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 7),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			// Code 8 is skipped here and used by case 22, so index 17 gives 9 and index 21 gives
			// 13.
			case 17: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 9),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 18: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 10),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 19: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 11),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 20: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 12),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 21: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 13),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			// Case 22 takes the code 8 that was skipped between cases 16 and 17.
			case 22: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 8),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			// Codes continue at 14 after case 21's 13, so index 23 gives 14 and index 27 gives 18.
			case 23: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 14),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 24: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 15),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 25: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 16),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 26: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 17),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			case 27: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 18),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			// Index 28 jumps to code 20.
			case 28: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 20),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
			// Any other index, including negatives and 29 or above, uses FlowCollectorLambda code
			// 21, a different adapter from the SuspendCaseInvoker code 21 of case 0.
			default: {
				
				flow.c(
						new FlowCollectorLambda(collector, (int) 21),
						(Continuation) frame
				);
				
				return CoroutineSingletons.COROUTINE_SUSPENDED;
				
			}
			
		}
		
	}
	
}
