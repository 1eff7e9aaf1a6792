/*
 * Renders the thread info page's body inside a scaffold. invoke receives the scaffold's padding
 * and the composer, then calls ThreadInfoPage with them and the nine values fixed at construction.
 * Because the modifier, callbacks, page state, channel, its id and both states are captured once,
 * every recomposition of this body passes the same objects. The changed flags given to invoke are
 * not forwarded, and ThreadInfoPage always receives 0.
 */
package Op;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.threadinfo.ThreadInfoPageKt;
import app.threadinfo.ThreadInfoState;
import io.getstream.chat.android.models.Channel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The thread info content's body inside its scaffold (given the scaffold's padding): the page of ThreadInfoPage.kt,
 * written in place of the first commit's body, ChannelScreenLambda (mode 1), which needs Compose's internal
 * ComposerImpl and ComposeUiNode.
 */
public final class ChatInfoContentLambda implements Function3 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onEvent;
    public final ThreadInfoState state;
    public final boolean isGroupChannel;
    public final Channel channel;
    public final Function1 onThreadSettingsClick;
    public final String channelId;
    /**
     * channelState is typed read-only, while renaming is a MutableState, so ThreadInfoPage can
     * write renaming's value and anyone else holding that state sees the change.
     */
    public final State channelState;
    public final MutableState renaming;

    public ChatInfoContentLambda(androidx.compose.ui.Modifier modifier, Function1 onEvent, ThreadInfoState state,
            boolean isGroupChannel, Channel channel, Function1 onThreadSettingsClick, String channelId, State channelState,
            MutableState renaming) {
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.state = state;
        this.isGroupChannel = isGroupChannel;
        this.channel = channel;
        this.onThreadSettingsClick = onThreadSettingsClick;
        this.channelId = channelId;
        this.channelState = channelState;
        this.renaming = renaming;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        ThreadInfoPageKt.ThreadInfoPage((PaddingValues) padding, this.modifier, this.onEvent, this.state, this.isGroupChannel,
                this.channel, this.onThreadSettingsClick, this.channelId, this.channelState, this.renaming,
                (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
