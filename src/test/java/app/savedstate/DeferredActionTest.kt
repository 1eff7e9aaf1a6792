/*
 * Tests DeferredAction.run for each kind of target. A StateAction receives the stored argument, a
 * ViewHolderAction receives a position and a reason, and an EventChannel target offers an event to
 * a bounded queue. When the queue is full, the event is dropped and the channel's overflowReported
 * flag is set.
 */
package app.savedstate

import events.EventChannel
import java.util.concurrent.ArrayBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.slf4j.helpers.NOPLogger
import viewholder.ViewHolderAction

class DeferredActionTest {

    @Test
    fun runHandsTheArgumentToTheTargetOfItsKind() {
        val performed = mutableListOf<Int>()
        DeferredAction(7, StateAction { performed += it }).run()
        val updates = mutableListOf<Pair<Int, Int>>()
        // Built without an argument, the ViewHolderAction is called with position -1 and reason 4.
        DeferredAction(ViewHolderAction { position, reason -> updates += position to reason }).run()

        assertEquals(listOf(7), performed)
        assertEquals(listOf(-1 to 4), updates)
    }

    @Test
    fun aFullChannelDropsTheEventAndMarksTheOverflowReported() {
        // The queue holds one event. The first run fills it and the next two are dropped, so only
        // value 1 stays and overflowReported becomes true.
        val channel = EventChannel(ArrayBlockingQueue(1), NOPLogger.NOP_LOGGER)

        DeferredAction(1, 2, channel).run()
        assertFalse(channel.overflowReported)
        DeferredAction(2, 2, channel).run()
        DeferredAction(3, 2, channel).run()

        assertTrue(channel.overflowReported)
        assertEquals(listOf(1), channel.queue.map { it.value })
    }
}
