// Stand-in for Compose's DerivedState under a made-up name (Compose keeps the type internal): built from the state
// that derivedStateOf gives; policy and currentRecord().value hand on to the real derived state.
package compose.runtime;

import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.State;

public final class Initializer {
    private final DerivedState<Object> state;

    @SuppressWarnings("unchecked")
    public Initializer(State<?> derivedState) {
        this.state = (DerivedState<Object>) derivedState;
    }

    public EqualityPolicies getPolicy() {
        SnapshotMutationPolicy<Object> policy = state.getPolicy();
        return policy == null ? null : new EqualityPolicies(policy);
    }

    public Record currentRecord() {
        return new Record(state.getCurrentRecord().getCurrentValue());
    }

    public static final class Record {
        public final Object value;

        Record(Object value) {
            this.value = value;
        }
    }
}
