/*
 * Three-argument suspend lambda that derives a new SearchContactsState from the view model's
 * current one and hands it to a callback. invoke builds a fresh instance with the same kind,
 * stores its second argument as the callback and runs the body at once. The body never suspends.
 * Each kind changes different fields of the copy, and kind 4 or any unlisted kind takes the
 * default change.
 */
package app.messages.contacts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenBlockLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Receives the new state. invokeSuspend calls it without a null check, so it must be set
     * first, as invoke does.
     */
    public Function1 L$0;

    /**
     * Selects which state fields the copy changes; values 0 to 3 have their own branches.
     */
    public final int kind;

    public final ChatViewModel2 viewModel;

    public ScreenBlockLambda(ChatViewModel2 contactsMessageViewModel, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.viewModel = contactsMessageViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        switch(this.kind) {
            case 0: {
                ScreenBlockLambda screenBlockLambda = new ScreenBlockLambda(this.viewModel, ((Continuation) obj2), 0);
                screenBlockLambda.L$0 = (Function1) obj1;
                // The value invokeSuspend returns is dropped, and invoke always yields Unit.
                screenBlockLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ScreenBlockLambda screenBlockLambda = new ScreenBlockLambda(this.viewModel, ((Continuation) obj2), 1);
                screenBlockLambda.L$0 = (Function1) obj1;
                screenBlockLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ScreenBlockLambda screenBlockLambda = new ScreenBlockLambda(this.viewModel, ((Continuation) obj2), 2);
                screenBlockLambda.L$0 = (Function1) obj1;
                screenBlockLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                ScreenBlockLambda screenBlockLambda = new ScreenBlockLambda(this.viewModel, ((Continuation) obj2), 3);
                screenBlockLambda.L$0 = (Function1) obj1;
                screenBlockLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
            
        }
        ScreenBlockLambda screenBlockLambda = new ScreenBlockLambda(this.viewModel, ((Continuation) obj2), 4);
        screenBlockLambda.L$0 = (Function1) obj1;
        screenBlockLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit u = Unit.INSTANCE;
        ChatViewModel2 viewModel = this.viewModel;
        switch(this.kind) {
            case 0:
                
                // ri.o_2.x is applied to the incoming result before any state is read.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                
                ri.o_2.x(obj);
                // Passes F9.h_2.a in the seventh value slot after the state; every other slot gets
                // false, null or 0.
                this.L$0.invoke(SearchContactsState.copy(ChatViewModel2.getState(viewModel), false, false, null, null, null, null, F9.h_2.a, null, null, null, null, false, null, null, 0, false, null, false, false, 0, false, null, false, 33554303));
                return u;
            case 1:
                
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                
                ri.o_2.x(obj);
                // Reads uiState three times. The current composerState.expanded goes in the
                // twelfth slot, and a MessageComposerState copy goes in the fourteenth, given the
                // negation of expanded as its second argument. For example, if expanded is true,
                // slot twelve gets true and the copy gets false.
                this.L$0.invoke(SearchContactsState.copy(ChatViewModel2.getState(viewModel), false, false, null, null, null, null, null, null, null, null, null, ((SearchContactsState) viewModel.uiState.getValue()).composerState.expanded, null, MessageComposerState.copy(((SearchContactsState) viewModel.uiState.getValue()).composerState, false, !((SearchContactsState) viewModel.uiState.getValue()).composerState.expanded, 0, null, 27), 0, false, null, false, false, 0, false, null, false, 33533951));
                return u;
            case 2:
                
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                
                ri.o_2.x(obj);
                // Passes F9.d_2.a in the seventeenth slot.
                this.L$0.invoke(SearchContactsState.copy(ChatViewModel2.getState(viewModel), false, false, null, null, null, null, null, null, null, null, null, false, null, null, 0, false, F9.d_2.a, false, false, 0, false, null, false, 33292287));
                return u;
            case 3:
                
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                
                ri.o_2.x(obj);
                // Passes F9.d_2.a in the twenty-second slot.
                this.L$0.invoke(SearchContactsState.copy(ChatViewModel2.getState(viewModel), false, false, null, null, null, null, null, null, null, null, null, false, null, null, 0, false, null, false, false, 0, false, F9.d_2.a, false, 25165823));
                return u;
            default:
            
        }
        CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
        
        ri.o_2.x(obj);
        // Default for kind 4 and any other value: F9.d_2.a goes in the sixth slot.
        this.L$0.invoke(SearchContactsState.copy(ChatViewModel2.getState(viewModel), false, false, null, null, null, F9.d_2.a, null, null, null, null, null, false, null, null, 0, false, null, false, false, 0, false, null, false, 33554367));
        return u;
    }
}
