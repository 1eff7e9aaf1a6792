/*
 * Builds the snackbar for a removed member. The member handed in through create is read in
 * invokeSuspend, and its user's name is formatted into the thread_info_member_removed string. That
 * text goes into the snackbar message state, and then the show flag is set to true. Both states
 * are passed in by the caller.
 */
package app.threadinfo;

import app.R;
import io.getstream.chat.android.models.Member;

/**
 * The handler of a member removed from the thread: the snackbar tells whom (the view model's strings give the text).
 */
public final class MessageResultLambda extends Qs.i_2 implements Zs.p_2 {
    public final ChannelInfoViewModel $viewModel;
    public final androidx.compose.runtime.MutableState $snackbarMessage;
    public final androidx.compose.runtime.MutableState $showSnackbar;
    public Object L$0;

    public MessageResultLambda(ChannelInfoViewModel viewModel, androidx.compose.runtime.MutableState snackbarMessage,
            androidx.compose.runtime.MutableState showSnackbar, Os.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$snackbarMessage = snackbarMessage;
        this.$showSnackbar = showSnackbar;
    }

    @Override
    public final Os.c_2 create(Object value, Os.c_2 completion) {
        MessageResultLambda lambda = new MessageResultLambda(this.$viewModel, this.$snackbarMessage, this.$showSnackbar, completion);
        // create stores the value in L$0 on a fresh instance, so each call works on its own member
        // and not on this instance's.
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MessageResultLambda) create(value, (Os.c_2) completion)).invokeSuspend(Is.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ri.o_2.x($result);
        String name = ((Member) this.L$0).getUser().getName();
        this.$snackbarMessage.setValue(new AddedMembers(
                this.$viewModel.getStringResourceProvider().getContext().getString(R.string.thread_info_member_removed, name)));
        // The message is set before the flag, so the new text is already in place when the flag
        // turns true.
        this.$showSnackbar.setValue(true);
        return Is.z_2.a;
    }
}
