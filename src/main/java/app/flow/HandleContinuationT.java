/*
 * Continuation for a suspended ChannelSettingsStore.load. Resuming it stores the value in result,
 * marks label and calls load again with null and this continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import settings.ChannelSettingsStore;

public final class HandleContinuationT extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChannelSettingsStore owner;

   public HandleContinuationT(ChannelSettingsStore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit: for example, label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
