/*
 * Checks InterruptibleCallback.onResult with a Completer and a ResultSink. A null error completes
 * the completer with the given TaskResult and resolves the sink on a thread other than the
 * caller's. A non-null error fails the completer with that exception and leaves the sink
 * unresolved.
 */
package app.media

import completion.Completer
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import sinks.ResultSink
import tasks.TaskResult

class InterruptibleCallbackTest {

    private class RecordingSink : ResultSink {
        /**
         * Holds the thread that onResolved ran on; it stays null when the sink is never resolved,
         * which the error test relies on.
         */
        var resolvedOn: Thread? = null
        override fun onResolved() {
            resolvedOn = Thread.currentThread()
        }
    }

    @Test
    fun resultIsSetAfterTheSinkIsResolvedOnItsOwnThread() {
        val sink = RecordingSink()
        val completer = Completer()
        val result = TaskResult()

        InterruptibleCallback(true, sink, completer, result).onResult(null)

        assertTrue(completer.isDone)
        // A zero timeout only passes because the completer is already done when onResult returns.
        assertSame(result, completer.get(0, TimeUnit.SECONDS))
        assertTrue(sink.resolvedOn != null && sink.resolvedOn != Thread.currentThread())
    }

    @Test
    fun errorIsSetAndTheResultNeverDelivered() {
        val sink = RecordingSink()
        val completer = Completer()
        val error = IllegalStateException("failed")

        InterruptibleCallback(true, sink, completer, TaskResult()).onResult(error)

        val thrown = try {
            completer.get(0, TimeUnit.SECONDS)
            null
        } catch (e: ExecutionException) {
            e.cause
        }
        assertSame(error, thrown)
        assertEquals(null, sink.resolvedOn)
    }
}
