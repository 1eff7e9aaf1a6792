/*
 * Zero-argument callback that builds output from a ChatDestinationState and hands it to sink,
 * chosen by kind. Kind 0 sends a DeepLinkRequest and then AssignmentViewModel.INSTANCE. Kind 1
 * sends a UserChangedEvent, kind 2 sends the user's role, and any other kind sends a StreamEvent.
 */
package app.flow;

import com.branelor.global.messages.ui.usermetadata.UserMetadataDeepLinkNavArgs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.user.UserRole;

public final class NavEventInvoker implements Function0 {
   public final int kind;
   public final Function1 sink;
   public final ChatDestinationState state;

   public NavEventInvoker(Function1 sink, ChatDestinationState state, int kind) {
      this.kind = kind;
      this.sink = sink;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ChatDestinationState destination = this.state;
         // Requires state.title to be a RoomTitle. Any other title makes the cast throw before
         // sink is called.
         DeepLinkRequest request = new DeepLinkRequest(new UserMetadataDeepLinkNavArgs(((RoomTitle)destination.title).info.getRoomId(), ((RoomTitle)destination.title).info.getWardId()));
         Function1 target = this.sink;
         // The deep-link request reaches sink first, then AssignmentViewModel.INSTANCE.
         target.invoke(request);
         target.invoke(AssignmentViewModel.INSTANCE);
         return Unit.INSTANCE;
      case 1:
         UserChangedEvent changedEvent = new UserChangedEvent(this.state.user);
         this.sink.invoke(changedEvent);
         return Unit.INSTANCE;
      case 2:
         UserRole role = this.state.user.getRole();
         this.sink.invoke(role);
         return Unit.INSTANCE;
      default:
         StreamEvent streamEvent = new StreamEvent(this.state.user);
         this.sink.invoke(streamEvent);
         return Unit.INSTANCE;
      }
   }
}
