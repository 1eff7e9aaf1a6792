/*
 * Checks how ContentSlot hands content over. load suspends until its fetch completes and then
 * stores the result; flush returns stored content once and then null; updateState waits while the
 * mutex is held. A fetch that throws reaches load's caller and leaves the earlier content in
 * place.
 */
package app.coroutine

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import loading.LoadRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentSlotTest {

    @Test
    fun loadResumesAfterTheFetchAndFlushHandsOutTheContentOnce() = runBlocking {
        val slot = ContentSlot()
        val fetched = CompletableDeferred<String>()
        val loading = launch { slot.load(LoadRequest { fetched.await() }) }
        // Lets the launched load start and suspend on the fetch, so flush is seen empty while the
        // load is pending.
        yield()
        assertNull(slot.flush())
        fetched.complete("page 1")
        loading.join()
        assertEquals("page 1", slot.flush())
        assertNull(slot.flush())
    }

    @Test
    fun updateStateWaitsForTheMutex() = runBlocking {
        val slot = ContentSlot()
        slot.mutex.lock()
        val updating = launch { slot.updateState("new") }
        // Gives updateState a chance to run; it stays blocked on the held mutex, so content is
        // still null.
        yield()
        assertNull(slot.content)
        slot.mutex.unlock()
        updating.join()
        assertEquals("new", slot.flush())
    }

    @Test
    fun aFailedFetchLeavesTheContentAndReachesTheCaller() = runBlocking {
        val slot = ContentSlot()
        slot.updateState("kept")
        val failed = async {
            runCatching { slot.load(LoadRequest { yield(); throw IllegalStateException("offline") }) }
        }
        assertTrue(failed.await().exceptionOrNull() is IllegalStateException)
        assertEquals("kept", slot.flush())
    }
}
