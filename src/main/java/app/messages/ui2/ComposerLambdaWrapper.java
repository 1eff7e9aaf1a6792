/*
 * Captures a call that draws a message list inside a content scope, so that it can be invoked
 * again with a new composition scope. The constructor stores the content scope, the message list,
 * the list state, the event callback, the flags and a variant. invoke takes the composition scope
 * from its first argument and casts the second argument only to unbox it. It then forwards the
 * captured values to n0_2.a for variant 0, or to ChatUiKt.MessageListContent for any other
 * variant.
 */
package app.messages.ui2;

import data.MessageList;
import functions.Function1;
import functions.Function2;
import layout.ContentScope;
import app.chat.ui4.ChatListState;
import app.chatui.ChatUiKt;
import compose.runtime.ComposeRuntime;
import compose.runtime.ComposeScope;
import com.google.crypto.tink.shaded.protobuf.n0_2;
import base.Unit;

public final class ComposerLambdaWrapper implements Function2 {

    /**
     * 0 selects n0_2.a; every other value selects MessageListContent.
     */
    public final int variant;

    public final int flags;

    public final ContentScope contentScope;

    public final MessageList messageList;

    public final ChatListState chatListState;

    public final Function1 onEvent;

    public ComposerLambdaWrapper(ContentScope contentScope, MessageList messageList, ChatListState chatListState, Function1 onEvent, int flags, int variant) {
        this.variant = variant;
        this.contentScope = contentScope;
        this.messageList = messageList;
        this.chatListState = chatListState;
        this.onEvent = onEvent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                ((Number) obj2).intValue();
                ContentScope contentScope = this.contentScope;
                MessageList messageList = this.messageList;
                ChatListState chatListState = this.chatListState;
                Function1 function1 = this.onEvent;
                // Re-runs the composable with the forced-recomposition flag set
                int changed = ComposeRuntime.updateFlags(this.flags | 1);
                n0_2.a(contentScope, messageList, chatListState, function1, composeScope, changed);
                return Unit.INSTANCE;
            default:
                ComposeScope composeScope2 = (ComposeScope) obj;
                ((Number) obj2).intValue();
                ContentScope contentScope2 = this.contentScope;
                MessageList messageList2 = this.messageList;
                ChatListState chatListState2 = this.chatListState;
                Function1 function12 = this.onEvent;
                // Same flag handling as variant 0: for example, flags 0 become 1 before they are
                // passed on.
                int changed2 = ComposeRuntime.updateFlags(this.flags | 1);
                ChatUiKt.MessageListContent(contentScope2, messageList2, chatListState2, function12, composeScope2, changed2);
                return Unit.INSTANCE;
        }
    }
}
