/*
 * Zero-argument callback bound to a ChatViewModel2; kinds 0 to 3 each send one fixed event to the
 * view model's onEvent and return Unit.
 */
package app.messages.contacts;

import app.data.ClassesDataSource;
import app.paging3.PagedDataSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventFactory implements Function0 {

    /**
     * Picks either an event branch or the data-source branch.
     */
    public final int kind;

    public final ChatViewModel2 viewModel;

    public EventFactory(ChatViewModel2 contactsMessageViewModel, int kind) {
        this.kind = kind;
        this.viewModel = contactsMessageViewModel;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
            
                this.viewModel.onEvent(NavigateToCreateThreadEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
            
                this.viewModel.onEvent(ConsumeInfoClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
            
                this.viewModel.onEvent(OnNavigateToThreadInfo.INSTANCE);
                return Unit.INSTANCE;
            case 3:
            
                this.viewModel.onEvent(NavigateToHiddenAndArchivedThreadEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
            
        }
        // Any kind outside 0 to 3 returns a new PagedDataSource instead of Unit. It is built from
        // the view model's classesDataSource service and config, so each call creates a separate
        // source.
        ClassesDataSource classesDataSource = this.viewModel.classesDataSource;
        return new PagedDataSource(classesDataSource.service, classesDataSource.config);
    }
}
