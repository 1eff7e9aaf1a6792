/*
 * Checks on runTest's virtual clock that ShowErrorAction and DelayedInvokeAction wait out their
 * delay. Each then calls whatever callback its state holder has at that moment, not the one given
 * at launch.
 */
package app.ui.common

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class DelayedActionsTest {

    @Test
    fun errorGoesAfterItsDurationToTheLatestCallback() = runTest {
        val shown = mutableListOf<String>()
        val callback = e0.c0_2(mutableStateOf<(String) -> Unit>({ shown += "old:$it" }))
        launch { ShowErrorAction(ErrorData(id = "e1", message = "Offline", durationMillis = 500), callback).run() }
        // At 499 ms of the 500 ms duration nothing has fired, even after the callback swap; 2 ms
        // more passes 500, and the new callback receives the error's id.
        advanceTimeBy(499)
        callback.value = { shown += "new:$it" }
        runCurrent()
        assertEquals(emptyList<String>(), shown)
        advanceTimeBy(2)
        assertEquals(listOf("new:e1"), shown)
    }

    @Test
    fun delayedActionRunsTheCurrentActionOnce() = runTest {
        var runs = ""
        val action = e0.c0_2(mutableStateOf<() -> Unit>({ runs += "a" }))
        launch { DelayedInvokeAction(300, action).run() }
        // Replaced before the 300 ms pass, so only b runs, once.
        action.value = { runs += "b" }
        advanceTimeBy(301)
        assertEquals("b", runs)
    }
}
