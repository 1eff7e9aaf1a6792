// Stand-in for Compose's snapshot state (SnapshotMutableStateImpl) under a made-up name: the real mutableStateOf with
// the given mutation policy.
package compose.runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

class SelectContactEvent(value: Any?, policy: SnapshotMutationPolicy<Any?>) :
    androidx.compose.runtime.MutableState<Any?> by mutableStateOf(value, policy)
