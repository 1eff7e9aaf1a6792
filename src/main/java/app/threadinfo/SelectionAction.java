/*
 * On each invoke, maps a kind number to one event singleton, passes it to the stored
 * ChannelInfoViewModel's onEvent, and returns Unit. Kinds 0 through 8 each pick a different event;
 * for example, kind 3 sends ClearSelectionEvent.INSTANCE.
 */
package app.threadinfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionAction implements Zs.a_2 {
    /**
     * kind is fixed at construction, so a given instance sends the same event every time it is
     * invoked.
     */
    public final int kind;
    public final ChannelInfoViewModel target;

    public SelectionAction(ChannelInfoViewModel channelInfoViewModel, int kind) {
        this.kind = kind;
        this.target = channelInfoViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.onEvent(ConsumeGoBackEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.target.onEvent(SelectAllEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.target.onEvent(ChatUiState.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.target.onEvent(ClearSelectionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.target.onEvent(ConfirmSelectionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.target.onEvent(ConstantsHolder.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.target.onEvent(CancelSelectionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.target.onEvent(Initializer.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.target.onEvent(ToggleSelectionEvent.INSTANCE);
                return Unit.INSTANCE;
            // Any kind outside 0 to 8, such as 9 or -1, sends PageHint.INSTANCE.
            default:
                this.target.onEvent(PageHint.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
