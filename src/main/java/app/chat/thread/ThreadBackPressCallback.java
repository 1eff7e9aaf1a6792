package app.chat.thread;

import androidx.activity.OnBackPressedCallback;
import com.branelor.chat.ui.MessagesThreadFragment;
import databinding.FragmentMessagesThreadBinding;
import app.messages.common.Event;

import java.util.Collection;

// Back press handler for the thread screen.
// Clears focus from the message input while the view model's item list is not empty,
// otherwise posts a back event to the view model.
public final class ThreadBackPressCallback extends OnBackPressedCallback {
    public final FragmentMessagesThreadBinding binding;
    public final MessagesThreadFragment fragment;

    /**
     * Starts enabled, so this callback takes back presses as soon as it is registered.
     */
    public ThreadBackPressCallback(FragmentMessagesThreadBinding binding, MessagesThreadFragment fragment) {
        super(true);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // With focus in the input and a non-empty item list, the first back press only drops
        // focus; the next one navigates back.
        if (binding.messageInput.hasFocus() && !((Collection) ((Bu.L0_2) fragment.getViewModel().itemsState.A).getValue()).isEmpty()) {
            binding.messageInput.clearFocus();
        } else {
            MessagesThreadViewModel viewModel = fragment.getViewModel();
            // Each back press posts a new Event wrapping a fresh Object.
            Event info = new Event(new Object(), false);
            viewModel.navigateBackEvent.n(null, info);
        }
    }
}
