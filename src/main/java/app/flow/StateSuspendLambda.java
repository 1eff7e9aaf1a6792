/*
 * Suspend reducer for ChatScreenStore. Given an event and a state setter block, it copies the
 * store's current ChatScreenUiState with one field replaced and hands the copy to block. The
 * three-argument invoke routes on kind to a typed invoke. That invoke builds a fresh instance with
 * the matching kind, stores block in it and runs invokeSuspend at once.
 */
package app.flow;

import chatstate.ErrorState;
import chatstate.LoadedState;
import chatstate.LoadingState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import result.ResultUtils;

public final class StateSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Filled in by the typed invoke methods after construction. invokeSuspend calls it, so it must
    * be set before invokeSuspend runs.
    */
   public Function1 block;
   public final int kind;
   public final ChatScreenStore store;

   public StateSuspendLambda(ChatScreenStore store, Continuation completion, int kind) {
      super(3, completion);
      this.kind = kind;
      this.store = store;
   }

   @Override
   public final Object invoke(Object event, Object block, Object completion) {
      switch(this.kind) {
      case 0:
         // The event is only cast and never read. A mismatched event type throws
         // ClassCastException before any state changes.
         return this.invoke((ContentSlot)event, (Function1)block, (Continuation)completion);
      case 1:
         return this.invoke((ToggleEvent)event, (Function1)block, (Continuation)completion);
      case 2:
         return this.invoke((RefreshEvent)event, (Function1)block, (Continuation)completion);
      default:
         return this.invoke((ClearEvent)event, (Function1)block, (Continuation)completion);
      }
   }

   public final Object invoke(ContentSlot event, Function1 block, Continuation completion) {
      // Each typed invoke hardcodes its kind, so the new instance reaches the matching branch of
      // invokeSuspend.
      StateSuspendLambda lambda = new StateSuspendLambda(this.store, completion, 0);
      lambda.block = block;
      lambda.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invoke(ToggleEvent event, Function1 block, Continuation completion) {
      StateSuspendLambda lambda = new StateSuspendLambda(this.store, completion, 1);
      lambda.block = block;
      lambda.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invoke(RefreshEvent event, Function1 block, Continuation completion) {
      StateSuspendLambda lambda = new StateSuspendLambda(this.store, completion, 2);
      lambda.block = block;
      lambda.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invoke(ClearEvent event, Function1 block, Continuation completion) {
      StateSuspendLambda lambda = new StateSuspendLambda(this.store, completion, 3);
      lambda.block = block;
      lambda.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit done = Unit.INSTANCE;
      ChatScreenStore owner = this.store;
      Function1 callback;
      switch(this.kind) {
      case 0:
         // Each branch rethrows a failed resume result first, so block is not called after a
         // failure.
         ResultUtils.throwOnFailure(result);
         callback = this.block;
         StringState stringState = StringState.INSTANCE;
         // Mask 55 is binary 110111. Only bit 3 is clear, matching the one non-null argument,
         // StringState, in fourth position.
         callback.invoke(ChatScreenUiState.copy$default(ChatScreenStore.stateOf(owner), null, null, null, stringState, null, null, 55));
         return done;
      case 1:
         ResultUtils.throwOnFailure(result);
         callback = this.block;
         LoadedState loaded = LoadedState.INSTANCE;
         // Mask 62 is binary 111110. Only bit 0 is clear, matching LoadedState in first position.
         callback.invoke(ChatScreenUiState.copy$default(ChatScreenStore.stateOf(owner), loaded, null, null, null, null, null, 62));
         return done;
      case 2:
         ResultUtils.throwOnFailure(result);
         callback = this.block;
         LoadingState loading = LoadingState.INSTANCE;
         // Same mask 62 as the loaded branch, so LoadingState replaces that same first field.
         callback.invoke(ChatScreenUiState.copy$default(ChatScreenStore.stateOf(owner), loading, null, null, null, null, null, 62));
         return done;
      default:
         ResultUtils.throwOnFailure(result);
         callback = this.block;
         ErrorState error = ErrorState.INSTANCE;
         // Mask 31 is binary 011111. Only bit 5 is clear, matching ErrorState in sixth position.
         callback.invoke(ChatScreenUiState.copy$default(ChatScreenStore.stateOf(owner), null, null, null, null, null, error, 31));
         return done;
      }
   }
}
