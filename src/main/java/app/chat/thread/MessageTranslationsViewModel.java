/*
 * Holds translation state for a message. messageState starts at null and enabledState at false,
 * and each is passed into its own Bu.t0_2. setTranslationsEnabled hands a
 * SetTranslationsEnabledTask to yu.G_2.C rather than writing any state itself.
 */
package app.chat.thread;

import androidx.lifecycle.ViewModel;

public final class MessageTranslationsViewModel extends ViewModel {
    public final Bu.L0_2 messageState = Bu.t_2.c(null);
    public final Bu.L0_2 enabledState = Bu.t_2.c(Boolean.FALSE);
    public final Bu.t0_2 enabledFlow;
    public final Bu.t0_2 messageFlow;
    public final app.viewmodel.S_2 events;
    public final app.viewmodel.S_2 eventsView;

    public MessageTranslationsViewModel() {
        super();
        this.enabledFlow = new Bu.t0_2(this.enabledState);
        this.messageFlow = new Bu.t0_2(this.messageState);
        app.viewmodel.S_2 event = new app.viewmodel.S_2();
        this.events = event;
        // events and eventsView are the same object, so both fields see the same events.
        this.eventsView = event;
    }

    public final void setTranslationsEnabled(boolean z) {
        yu.G_2.C(y2.e0_2.k(this), null, null, new SetTranslationsEnabledTask(this, z, null), 3);
    }
}
