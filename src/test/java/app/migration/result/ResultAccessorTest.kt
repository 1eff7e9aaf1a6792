/*
 * Checks that a Success's lazyResult yields its wrapped value, and that reading a Failure's
 * lazyResult throws ClassCastException.
 */
package app.migration.result

import org.junit.Assert.assertEquals
import org.junit.Test

class ResultAccessorTest {
    @Test
    fun successUnwrapsItsResultLazily() {
        assertEquals("done", Success("done").lazyResult.value)
    }

    @Test(expected = ClassCastException::class)
    fun failureHasNoResultToUnwrap() {
        Failure(IllegalStateException()).lazyResult.value
    }
}
