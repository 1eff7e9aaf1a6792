/*
 * A suspend lambda's coroutine, written as a class. It captures the context, the view model, the
 * UI state and the two snackbar states, and on its one run hands them to
 * buildChannelNameEditedMessage together with the String it was invoked with. create makes a new
 * instance, invoke starts it, and invokeSuspend runs or resumes it, with label telling a first run
 * from a resumption.
 */
package app.threadinfo;

import android.content.Context;

/**
 * The handler of the thread's rename: the rename's system message is posted into the thread
 * (buildChannelNameEditedMessage), which keeps the new name for the snackbar and shows it.
 */
public final class UpdateResultLambda extends Qs.i_2 implements Zs.p_2 {
    public final Context $context;
    public final ChannelInfoViewModel $viewModel;
    public final androidx.compose.runtime.State $uiState;
    public final androidx.compose.runtime.MutableState $snackbarMessage;
    public final androidx.compose.runtime.MutableState $showSnackbar;
    public Object L$0;
    public int label;

    public UpdateResultLambda(Context context, ChannelInfoViewModel viewModel, androidx.compose.runtime.State uiState,
            androidx.compose.runtime.MutableState snackbarMessage, androidx.compose.runtime.MutableState showSnackbar,
            Os.c_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$viewModel = viewModel;
        this.$uiState = uiState;
        this.$snackbarMessage = snackbarMessage;
        this.$showSnackbar = showSnackbar;
    }

    @Override
    public final Os.c_2 create(Object value, Os.c_2 completion) {
        UpdateResultLambda lambda = new UpdateResultLambda(this.$context, this.$viewModel, this.$uiState,
                this.$snackbarMessage, this.$showSnackbar, completion);
        // The value passed to invoke is kept here and read back, cast to String, as the builder's
        // first argument.
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UpdateResultLambda) create(value, (Os.c_2) completion)).invokeSuspend(Is.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ri.o_2.x($result);
            // The label is set before the call, so when the builder suspends and the coroutine is
            // later resumed, the else branch runs and the builder is not called a second time.
            this.label = 1;
            Object result = ChannelNameEditedMessageBuilderKt.buildChannelNameEditedMessage((String) this.L$0, this.$context,
                    this.$viewModel, this.$uiState, this.$snackbarMessage, this.$showSnackbar, this);
            if (result == suspended) {
                return suspended;
            }
        } else {
            ri.o_2.x($result);
        }
        return Is.z_2.a;
    }
}
