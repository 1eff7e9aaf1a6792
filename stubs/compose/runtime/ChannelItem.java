// Stand-in for Compose's CompositionImpl (androidx.compose.runtime) under a made-up name: holds the real composition;
// itemList is its slot table's groups, as the composition's own composer hands them out (its composition data). As a
// recompose scope's owner it hands an invalidation on to the whole composition (the project's scopes are not its own).
package compose.runtime;

import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionImpl;

public final class ChannelItem implements ConnectivityStatus {
    public final Composition composition;

    public ChannelItem(Composition composition) {
        this.composition = composition;
    }

    public Iterable<?> getItemList() {
        return ((CompositionImpl) composition).getComposer$androidx_compose_runtime_runtime().getCompositionData().getCompositionGroups();
    }

    @Override
    public InvalidationResult invalidate(RecomposeScopeImpl scope, Object instance) {
        ((CompositionImpl) composition).invalidateAll();
        return InvalidationResult.SCHEDULED;
    }

    @Override
    public void scopeReleased() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelItem && composition == ((ChannelItem) other).composition;
    }

    @Override
    public int hashCode() {
        return composition.hashCode();
    }
}
