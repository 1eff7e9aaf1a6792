/*
 * Handles clicks for the thread details screen, choosing its behaviour by the action code fixed at
 * construction. Code 0 asks the fragment's view model to navigate back. Code 1 launches a
 * coroutine in that view model's lifecycle scope that runs a notification toggle, and any other
 * code launches a mute toggle the same way.
 */
package app.chat.threadui;

import android.view.View;

import app.coroutines.CoroutineBuilders;
import app.viewmodel.LifecycleScopes;

import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment;

public final class ThreadDetailsClickListener implements View.OnClickListener {
    public final MessagesThreadDetailsFragment fragment;
    public final int action;

    public ThreadDetailsClickListener (MessagesThreadDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        switch (n) {
            case 0: {
                // The view model is looked up from the fragment on every click rather than stored,
                // so each click uses whatever the fragment returns at that moment.
                ThreadViewModel store = fragment.getViewModel();
                store.navigateBack();
                break;
            }
            case 1: {
                final ThreadViewModel store2 = fragment.getViewModel();
                CoroutineBuilders.launch(LifecycleScopes.scopeOf(store2), null, null, new NotificationToggleContinuation(store2, null), 3);
                break;
            }
            default: {
                final ThreadViewModel store3 = fragment.getViewModel();
                CoroutineBuilders.launch(LifecycleScopes.scopeOf(store3), null, null, new MuteToggleContinuation(store3, null), 3);
                break;
            }
        }
    }
}
