/*
 * Tests how StateResolver.resolveRecord combines a ResolveResult and an existing record into the
 * record to keep. The resolver under test reports every calculated value as static. A dynamic
 * result writes into an InvalidatedRecord's state in place, or replaces a ValueRecord with an
 * InvalidatedRecord. A static result keeps a ValueRecord only for an equal value, and otherwise
 * returns a new one.
 */
package compose.runtime

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StateResolverTest {

    private val resolver = object : StateResolver({}) {
        // Each value comes back unchanged and marked as not dynamic.
        override fun calculate(value: Any?) = ResolveResult(value, isDynamic = false)
    }

    @Test
    fun aDynamicResultUpdatesItsRecordInPlace() {
        val record = InvalidatedRecord(SelectContactEvent("old", EqualityPolicies.DEFAULT))
        assertSame(record, resolver.resolveRecord(ResolveResult("new", isDynamic = true), record))
        assertEquals("new", record.state.value)
    }

    @Test
    fun aStaticRecordIsKeptOnlyForAnEqualValue() {
        val record = ValueRecord("a")
        // Same value a, so the very same record object comes back.
        assertSame(record, resolver.resolveRecord(resolver.evaluate("a"), record))
        val changed = resolver.resolveRecord(resolver.evaluate("b"), record)
        assertNotSame(record, changed)
        // The new record carries b.
        assertEquals("b", (changed as ValueRecord).value)
    }

    @Test
    fun aDynamicResultReplacesAStaticRecordWithAState() {
        // The value x is unchanged, but because the result is dynamic the record is still
        // replaced.
        val replaced = resolver.resolveRecord(ResolveResult("x", isDynamic = true), ValueRecord("x"))
        assertTrue(replaced is InvalidatedRecord)
        assertEquals("x", (replaced as InvalidatedRecord).state.value)
    }
}
