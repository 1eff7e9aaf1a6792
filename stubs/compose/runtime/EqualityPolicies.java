// Stand-in for Compose's structural equality policy under a made-up name: DEFAULT is structuralEqualityPolicy(),
// and each call hands on to the real policy it holds.
package compose.runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class EqualityPolicies implements SnapshotMutationPolicy<Object> {
    public static final EqualityPolicies DEFAULT = new EqualityPolicies(SnapshotStateKt.structuralEqualityPolicy());

    private final SnapshotMutationPolicy<Object> policy;

    public EqualityPolicies(SnapshotMutationPolicy<Object> policy) {
        this.policy = policy;
    }

    public boolean areEquivalent(Object a, Object b) {
        return policy.equivalent(a, b);
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return policy.equivalent(a, b);
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return policy.merge(previous, current, applied);
    }
}
