/*
 * Repeats a CenteredLoading call with the captured visible flag and flags word, taking the
 * composition scope from its first argument.
 */
package app.messages.ui2;

import functions.Function2;
import compose.runtime.ComposeRuntime;
import compose.runtime.ComposeScope;
import chat.ui.util.ChatComposeUtils;
import base.Unit;

public final class ToggleComposable implements Function2 {

    public final boolean visible;

    public final int flags;

    public ToggleComposable(int i, boolean z) {
        this.visible = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Number) obj2).getClass();
        // Bit 0 is set first, so flags 4 are passed as 5.
        int changed = ComposeRuntime.updateFlags(this.flags | 1);
        ChatComposeUtils.CenteredLoading(this.visible, composeScope, changed);
        return Unit.INSTANCE;
    }
}
