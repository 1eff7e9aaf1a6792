/*
 * Captures two width bounds, an enabled flag and a modifier chain so that ContentSlot can be
 * rendered later. Each invoke casts the scope, checks only that the changed value is an Integer,
 * and forwards the captured values.
 */
package ui.typography;

import core.Unit;

import function.Function2;

import compose.runtime.ComposeRuntime;
import compose.runtime.ComposeScope;

public final class ContentLambda implements Function2 {
    public final long minWidth;
    public final long maxWidth;
    public final boolean isEnabled;
    public final composable.ModifierChain colors;

    public ContentLambda(long minWidth, long maxWidth, boolean isEnabled, composable.ModifierChain modifierChain, int mask) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.isEnabled = isEnabled;
        this.colors = modifierChain;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        ComposeScope composeScope = (ComposeScope) scope;
        ((Integer) changed).getClass();
        // The flags passed on come only from this fixed input and never from the caller's changed
        // value.
        int flags = ComposeRuntime.adjustFlags(3073);
        long min = minWidth;
        long max = maxWidth;
        boolean enabled = isEnabled;
        composable.ModifierChain modifierChain = colors;
        ContentSlot.render(min, max, enabled, modifierChain, composeScope, flags);
        return Unit.INSTANCE;
    }
}
