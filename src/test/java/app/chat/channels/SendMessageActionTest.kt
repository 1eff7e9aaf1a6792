package app.chat.channels

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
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
    private val repository = ChatRepository({ client }, ChatConnectionEnsurer { client })
    private val results = mutableListOf<Any>()

    private fun send(text: String, channelId: String = "messaging:class-4b") = runBlocking {
        SendMessageAction(repository, { results += it }, channelId, Message(text = text)).run()
        results.last()
    }

    private fun connect(id: String) = client.connectUser(User(id = id, name = id.replaceFirstChar { it.uppercase() }), "token-$id").execute()

    @Test
    fun membersOfAChannelSendAndReadBackMessages() {
        connect("teacher")
        val created = client.createChannel("messaging", "class-4b", listOf("parent"), mapOf("name" to "Class 4B")).execute()
        assertEquals(listOf("teacher", "parent"), (created as Result.Success).value.members.map { it.user.id })

        val sent = send("Trip forms are due Friday")
        assertEquals("teacher", ((sent as Result.Success<*>).value as Message).user.id)
        connect("parent")
        send("Thanks, we sent ours")

        val channel = (client.queryChannel("messaging", "class-4b", 30).execute() as Result.Success).value
        assertEquals(listOf("Trip forms are due Friday", "Thanks, we sent ours"), channel.messages.map { it.text })
        assertEquals(listOf("teacher", "parent"), channel.messages.map { it.user.id })
        assertEquals(1, channel.read.single { it.user.id == "teacher" }.unreadMessages)
    }

    @Test
    fun anEmptyMessageOrOneToAnUnknownChannelIsRefused() {
        connect("teacher")
        client.createChannel("messaging", "class-4b", listOf("parent"), emptyMap()).execute()

        assertTrue(send("") is Result.Failure)
        assertTrue(send("Hello", channelId = "messaging:class-9z") is Result.Failure)
        assertTrue((client.queryChannel("messaging", "class-4b", 30).execute() as Result.Success).value.messages.isEmpty())
    }

    @Test
    fun nothingIsSentWithoutAConnectedUser() {
        assertEquals(Result.Failure(Error.GenericError("Connection failed")), send("Hello"))
    }
}
