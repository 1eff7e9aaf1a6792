/*
 * Checks that UserJob tags a child with the user id read when the child attaches, while its own
 * description reads the user anew. It also checks that cancelling it cancels the child.
 */
package app.userjob

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UserJobTest {
    @Test
    fun childrenAreTaggedWithTheUserAtAttachAndCancelledWithTheParent() {
        var user = "u1"
        val parent = UserJob(SupervisorJob()) { user }
        val child = Job(parent)
        // Changed after attach: the child keeps u1, and the parent reports u2.
        user = "u2"
        assertEquals("UserChildJob(userId='u1')", parent.children.single().toString())
        assertEquals("UserJob(userId=u2)", parent.toString())
        parent.cancel()
        assertTrue(child.isCancelled)
    }
}
