/*
 * Plain JVM tests of small helpers. awaitFuture must hand a ListenableFuture's value to a
 * coroutine, rethrow its cause and cancel the future when the coroutine is cancelled. The other
 * tests cover constraint fitting, the positive-pixel check and a stored key's id in hex.
 */
package app.compose.util

import androidx.compose.ui.unit.Constraints
import com.google.common.util.concurrent.SettableFuture
import keystore.StoredKey
import java.math.BigInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UiUtilsTest {

    @Test
    fun awaitFutureResumesWithTheValueAndRethrowsTheCause() = runBlocking {
        val done = SettableFuture.create<String>().apply { set("ready") }
        assertEquals("ready", done.awaitFuture())

        val later = SettableFuture.create<String>()
        // UNDISPATCHED runs the coroutine up to its first suspension at once, so it is already
        // waiting when the future is set.
        val waiting = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { later.awaitFuture() }
        later.set("later")
        assertEquals("later", waiting.await())

        val failing = SettableFuture.create<String>()
        val failed = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { runCatching { failing.awaitFuture() } }
        failing.setException(IllegalStateException("boom"))
        // The cause, not the ExecutionException around it.
        assertEquals("boom", (failed.await().exceptionOrNull() as IllegalStateException).message)
    }

    @Test
    fun cancellingTheCoroutineCancelsTheFuture() = runBlocking {
        val future = SettableFuture.create<String>()
        val waiting = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { future.awaitFuture() }
        // Cancels the coroutine while it is suspended in awaitFuture; the future must end up
        // cancelled as well.
        waiting.cancel()
        assertTrue(runCatching { waiting.await() }.exceptionOrNull() is CancellationException)
        assertTrue(future.isCancelled)
    }

    @Test
    fun fittingKeepsTheHeightAndLimitsTheWidth() {
        // Width is asked as 70000 to 80000 and height up to 10000. Both width bounds come out as
        // 65534 while maxHeight stays 10000, so the height is kept and the width is limited.
        val constraints = Constraints(fitPrioritizingHeight(70000, 80000, 0, 10000))
        assertEquals(65534, constraints.minWidth)
        assertEquals(65534, constraints.maxWidth)
        assertEquals(10000, constraints.maxHeight)
    }

    @Test(expected = IllegalArgumentException::class)
    fun zeroPixelsAreRejected() {
        requirePositivePx(0)
    }

    @Test
    fun keyIdIsThirtyTwoHexDigitsForAStoredKeyOnly() {
        // 255 becomes ff padded with thirty leading zeros to 32 hex digits.
        assertEquals("0".repeat(30) + "ff", StoredKey(BigInteger.valueOf(255)).keyIdHex())
        assertEquals("", StoredKey(null).keyIdHex())
    }
}
