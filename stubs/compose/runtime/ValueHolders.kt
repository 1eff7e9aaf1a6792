// Stand-ins for Compose's composition-local value holders under made-up names (androidx.compose.runtime keeps them
// internal): StateRecord is ValueHolder, StreamEvent LazyValueHolder (its value made once by the producer),
// ValueRecord StaticValueHolder, InvalidatedRecord DynamicValueHolder (over a snapshot state), EmptyRecord
// ComputedValueHolder, and ResolveResult the ProvidedValue that a holder is checked against.
package compose.runtime

import androidx.compose.runtime.SnapshotMutationPolicy

interface StateRecord

class StreamEvent(producer: () -> Any?) : StateRecord {
    val value: Any? by lazy(producer)
}

class ValueRecord(val value: Any?) : StateRecord

class InvalidatedRecord(val state: SelectContactEvent) : StateRecord

class EmptyRecord(val value: Any?) : StateRecord

class ResolveResult(
    val rawValue: Any?,
    val isDynamic: Boolean,
    val explicitNull: Boolean = false,
    val policy: SnapshotMutationPolicy<Any?>? = null,
) {
    fun value(): Any? = if (explicitNull) null else rawValue
}
