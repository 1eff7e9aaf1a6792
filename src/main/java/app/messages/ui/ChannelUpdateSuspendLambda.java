/*
 * Suspend lambda that takes a Channel and rewrites the view model's MediaState for it, with two
 * layouts chosen by the current state's loadMedia flag. create copies the captured view model and
 * user into a fresh instance that holds the channel, and invoke builds that instance and runs its
 * body once with Unit. Both branches keep the channel's name and the captured user. The first
 * branch stores the result of MediaPagerFactory mode 0 and leaves the channel slot null. The
 * second stores the result of mode 1 one slot later and also stores the channel.
 */
package app.messages.ui;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.User;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChannelUpdateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and read back as a Channel in invokeSuspend, so the body must run on an
     * instance built by create.
     */
    public Object channelValue;
    public final GlobalMessagesViewModel viewModel;
    public final User user;

    @Override
    public final Object invoke(Object channel, Object completion) {
        // The receiver is not reused: a fresh instance runs synchronously, and invoke returns Unit
        // whatever invokeSuspend returns.
        ChannelUpdateSuspendLambda channelUpdateSuspendLambda = (ChannelUpdateSuspendLambda) create((Channel) channel, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        channelUpdateSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object rawResult) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(rawResult);
        final Channel value = (Channel) this.channelValue;
        final GlobalMessagesViewModel global = this.viewModel;
        // The branch is chosen from currentState, but each copy below starts from stateFlow's
        // current value; both are read once per run.
        final boolean loadMedia = GlobalMessagesViewModel.currentState(global).loadMedia;
        final User user = this.user;
        if (loadMedia) {
            // getValue is called at once, so the factory runs here, before setState, and not
            // lazily later.
            final Lazy $this$toList = pj.a_2.n0(new MediaPagerFactory(global, value, user, 0));
            global.setState(MediaState.copy$default((MediaState) global.stateFlow.getValue(), null, null, null, value.getName(), (Bu.i_2) $this$toList.getValue(), null, false, false, false, false, this.user, null, false, false, 30311));
        } else {
            final Lazy $this$toList2 = pj.a_2.n0(new MediaPagerFactory(global, value, user, 1));
            // Unlike the first branch, this copy also passes the channel itself instead of null.
            global.setState(MediaState.copy$default((MediaState) global.stateFlow.getValue(), null, null, null, value.getName(), null, (Bu.i_2) $this$toList2.getValue(), false, false, false, false, this.user, value, false, false, 25047));
        }
        return Unit.INSTANCE;
    }

    public ChannelUpdateSuspendLambda(final GlobalMessagesViewModel viewModel, final User user, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.user = user;
    }

    @Override
    public final Continuation create(final Object channelValue, final Continuation continuation) {
        final ChannelUpdateSuspendLambda channelUpdateSuspendLambda = new ChannelUpdateSuspendLambda(this.viewModel, this.user, continuation);
        channelUpdateSuspendLambda.channelValue = channelValue;
        return channelUpdateSuspendLambda;
    }
}
