/*
 * Checks that UserListInvoker passes a BranelorUserUI and an items value on to the wrapped
 * two-argument lambda and returns Unit instead of the lambda's result. It also checks that a first
 * argument of any other type throws ClassCastException without the lambda recording a second call.
 */
package app.flow

import com.branelor.global.messages.ui.models.BranelorUserUI
import org.junit.Assert.assertEquals
import org.junit.Test

class UserListInvokerTest {
    @Test
    fun forwardsUserAndItemsAndRejectsOtherValues() {
        val received = mutableListOf<Pair<Any?, Any?>>()
        val invoker = UserListInvoker({ user: Any?, items: Any? -> received.add(user to items); "dropped" }, 1)
        val user = BranelorUserUI(userId = "7", firstName = "Mia")

        assertEquals(Unit, invoker.invoke(user as Any, listOf("a") as Any))
        assertEquals(listOf<Pair<Any?, Any?>>(user to listOf("a")), received)
        try {
            invoker.invoke("not a user" as Any, emptyList<Any>() as Any)
            throw AssertionError("expected ClassCastException")
        } catch (e: ClassCastException) {
            assertEquals(1, received.size)
        }
    }
}
