package app.threadinfo;

import android.content.Context;

import java.util.List;

import io.getstream.chat.android.models.Member;

/**
 * The handler of the members added to the thread (their ids): each one's system message is posted into the thread
 * (buildMemberAddedMessage), which keeps their name for the snackbar and shows it.
 */
public final class ActionResultLambda extends Qs.i_2 implements Zs.p_2 {
    public final Context $context;
    public final ChannelInfoViewModel $viewModel;
    public final androidx.compose.runtime.State $uiState;
    public final androidx.compose.runtime.MutableState $snackbarMessage;
    public final androidx.compose.runtime.MutableState $showSnackbar;
    public Object L$0;
    public int I$0;

    public ActionResultLambda(Context context, ChannelInfoViewModel viewModel, androidx.compose.runtime.State uiState,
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
        ActionResultLambda lambda = new ActionResultLambda(this.$context, this.$viewModel, this.$uiState,
                this.$snackbarMessage, this.$showSnackbar, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ActionResultLambda) create(value, (Os.c_2) completion)).invokeSuspend(Is.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ri.o_2.x($result);
        List<?> userIds = (List<?>) this.L$0;
        List<Member> members = ((ThreadInfoState) this.$uiState.getValue()).getMembersList();
        if (members == null) {
            return Is.z_2.a;
        }
        // I$0 is the next member to look at, so a resumed call goes on after the member whose message suspended.
        while (this.I$0 < members.size()) {
            Member member = members.get(this.I$0);
            this.I$0++;
            if (userIds.contains(member.getUser().getId())) {
                Object result = MemberAddedMessageBuilderKt.buildMemberAddedMessage(member, this.$context, this.$viewModel,
                        this.$uiState, this.$snackbarMessage, this.$showSnackbar, this);
                if (result == suspended) {
                    return suspended;
                }
            }
        }
        return Is.z_2.a;
    }
}
