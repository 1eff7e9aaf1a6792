/*
 * Turns a ResolveResult from the subclass's calculate into a StateRecord. The record passed in is
 * reused when it still matches; otherwise a fresh record is built. The root record is a
 * StreamEvent wrapping the onChanged callback.
 */
package compose.runtime

abstract class StateResolver(onChanged: () -> Unit) {

    val stream: StreamEvent = StreamEvent(onChanged)

    open fun getRootRecord(): StateRecord = stream

    fun resolveRecord(result: ResolveResult, record: StateRecord): StateRecord {
        val existingRecord: StateRecord?

        if (record is InvalidatedRecord) {
            // A dynamic result reuses the InvalidatedRecord and writes the new value into its
            // state instead of allocating a record.
            if (result.isDynamic) {
                existingRecord = record
                record.state.value = result.value()
            } else {
                existingRecord = null
            }
        } else if (record is ValueRecord) {
            // A static ValueRecord is kept only when the new value equals the stored one: old 5
            // and new 5 reuse it, while new 6 builds a new ValueRecord.
            if ((result.explicitNull || result.rawValue != null) && !result.isDynamic) {
                val value = result.value()
                existingRecord = if (value == record.value) record else null
            } else {
                existingRecord = null
            }
        } else if (record is EmptyRecord) {
            existingRecord =
                if (record.value == null && result.rawValue == null && !result.isDynamic) record else null
        } else {
            existingRecord = null
        }

        // Anything not reused falls through: dynamic results get an InvalidatedRecord with the
        // result's policy or the default, and static ones get a ValueRecord.
        if (existingRecord != null) return existingRecord

        return if (result.isDynamic) {
            val componentView = result.policy ?: run {
                ChatThreadViewModel.ensurePoliciesLoaded()
                EqualityPolicies.DEFAULT
            }
            InvalidatedRecord(SelectContactEvent(result.rawValue, componentView))
        } else {
            ValueRecord(result.value())
        }
    }

    abstract fun calculate(value: Any?): ResolveResult

    fun evaluate(value: Any?): ResolveResult {
        return calculate(value)
    }
}
