/*
 * Runs SendMessageAction over a ChatRepository backed by the client B0_2, then checks what the
 * action reports and what the channel holds afterwards. The action reports each outcome through
 * its callback into results, and send() returns the last one as a LoadResult. Connecting another
 * user switches the sender, so each message is credited to whoever is connected when it is sent.
 */
package app.chat.channels

import app.result.Failure
import app.result.LoadResult
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import jo.B0_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendMessageActionTest {
    private val client = B0_2()
    /**
     * The client supplier and the connection ensurer both hand back the same client, so the
     * connections the test makes are the ones the repository sees.
     */
    private val repository = ChatRepository({ client }, ChatConnectionEnsurer { client })
    private val results = mutableListOf<Any>()

    private fun send(text: String, channelId: String = "messaging:class-4b") = runBlocking {
        SendMessageAction(repository, { results += it }, channelId, Message(text = text)).run()
        // The last item reported is taken as the final outcome of the send.
        results.last() as LoadResult
    }

    /**
     * The display name is the id with its first letter uppercased, so teacher becomes Teacher.
     */
    private fun connect(id: String) = client.connectUser(User(id = id, name = id.replaceFirstChar { it.uppercase() }), "token-$id").execute()

    private fun channel() = client.queryChannel("messaging", "class-4b", 30).execute().data as Channel

    @Test
    fun membersOfAChannelSendAndReadBackMessages() {
        connect("teacher")
        val created = client.createChannel("messaging", "class-4b", listOf("parent"), mapOf("name" to "Class 4B")).execute()
        assertEquals(listOf("teacher", "parent"), (created.data as Channel).members.map { it.user.id })

        assertEquals("teacher", (send("Trip forms are due Friday").data as Message).user.id)
        connect("parent")
        send("Thanks, we sent ours")

        assertEquals(listOf("Trip forms are due Friday", "Thanks, we sent ours"), channel().messages.map { it.text })
        assertEquals(listOf("teacher", "parent"), channel().messages.map { it.user.id })
        // The teacher's read state counts one unread message: the parent's reply, which came after
        // the teacher's own message.
        assertEquals(1, channel().read.single { it.user.id == "teacher" }.unreadMessages)
    }

    @Test
    fun anEmptyMessageOrOneToAnUnknownChannelIsRefused() {
        connect("teacher")
        client.createChannel("messaging", "class-4b", listOf("parent"), emptyMap()).execute()

        assertTrue(send("") is Failure)
        // The id is the channel type and the channel id joined by a colon; a channel that was
        // never created is refused.
        assertTrue(send("Hello", channelId = "messaging:class-9z") is Failure)
        assertTrue(channel().messages.isEmpty())
    }

    @Test
    fun nothingIsSentWithoutAConnectedUser() {
        // With no connectUser call, the failure carries the text "Connection failed".
        assertEquals("Connection failed", send("Hello").error?.value)
    }
}
