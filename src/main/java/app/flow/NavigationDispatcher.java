/*
 * Zero-argument callback that dispatches one fixed singleton to a UserMetadataViewModel, selected
 * by kind, and returns Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationDispatcher implements Function0 {
   public final int kind;
   public final UserMetadataViewModel viewModel;

   public NavigationDispatcher(UserMetadataViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Mapping: 0 ChatViewModel, 1 DeleteEvent, 2 ContactsState, 3 ConsumeInfoClickEvent, 4
      // NavigateToCreateThreadEvent, 5 NavigateToHiddenAndArchivedThreadEvent, 6
      // NavigateToSettingsEvent.
      switch(this.kind) {
      case 0:
         this.viewModel.dispatch(ChatViewModel.INSTANCE);
         return Unit.INSTANCE;
      case 1:
         this.viewModel.dispatch(DeleteEvent.INSTANCE);
         return Unit.INSTANCE;
      case 2:
         this.viewModel.dispatch(ContactsState.INSTANCE);
         return Unit.INSTANCE;
      case 3:
         this.viewModel.dispatch(ConsumeInfoClickEvent.INSTANCE);
         return Unit.INSTANCE;
      case 4:
         this.viewModel.dispatch(NavigateToCreateThreadEvent.INSTANCE);
         return Unit.INSTANCE;
      case 5:
         this.viewModel.dispatch(NavigateToHiddenAndArchivedThreadEvent.INSTANCE);
         return Unit.INSTANCE;
      case 6:
         this.viewModel.dispatch(NavigateToSettingsEvent.INSTANCE);
         return Unit.INSTANCE;
      // Every kind outside 0 to 6, negative values included, ends here. A new kind therefore needs
      // its own case before default.
      default:
         this.viewModel.dispatch(ShowMembersEvent.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
