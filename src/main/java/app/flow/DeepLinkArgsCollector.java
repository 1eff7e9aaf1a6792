/*
 * Suspend block that takes a UserMetadataDeepLinkNavArgs and forwards its room id and ward id to
 * onLinkReceived. invoke creates a fresh copy that holds the argument in args, then runs
 * invokeSuspend on that copy. invokeSuspend rethrows a failed resume result before it reads args.
 */
package app.flow;

import com.branelor.global.messages.ui.usermetadata.UserMetadataDeepLinkNavArgs;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import result.ResultUtils;

public final class DeepLinkArgsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only in create. invokeSuspend casts it, so it must hold a UserMetadataDeepLinkNavArgs.
    */
   public Object args;
   public final Function2 onLinkReceived;

   public DeepLinkArgsCollector(Function2 onLinkReceived, Continuation completion) {
      super(2, completion);
      this.onLinkReceived = onLinkReceived;
   }

   @Override
   public final Continuation create(Object args, Continuation completion) {
      DeepLinkArgsCollector collector = new DeepLinkArgsCollector(this.onLinkReceived, completion);
      collector.args = args;
      return collector;
   }

   @Override
   public final Object invoke(Object args, Object completion) {
      // The cast throws ClassCastException for any other argument type, before onLinkReceived is
      // reached.
      DeepLinkArgsCollector collector = (DeepLinkArgsCollector)this.create((UserMetadataDeepLinkNavArgs)args, (Continuation)completion);
      collector.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      UserMetadataDeepLinkNavArgs navArgs = (UserMetadataDeepLinkNavArgs)this.args;
      this.onLinkReceived.invoke(navArgs.getRoomId(), navArgs.getWardId());
      return Unit.INSTANCE;
   }
}
