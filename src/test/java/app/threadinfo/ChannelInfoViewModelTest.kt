/*
 * Tests ChannelInfoViewModel and a few message builders against an in-process chat client. One
 * client instance backs the repository, and every use case is built over that repository. Tests
 * connect a user, create channels and send messages through the client. They then build the view
 * model from a SavedStateHandle holding the channel id and idle the main looper, so its loads
 * finish before state is read. Events sent to the view model also need an idle before their result
 * shows. The rename and member-added builders are called directly and checked through the last
 * message after a refresh.
 */
package app.threadinfo

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.chat.channels.ChatConnectionEnsurer
import app.chat.channels.ChatRepository
import app.chat.channels.SendMessageAction
import app.chat.thread.MessagesThreadViewModel
import app.chatconnection.SubscriptionRepository
import app.chatuser.ChatUserUseCase
import app.featureflags.FeatureFlagUseCase
import app.notifications.GetUserDataUseCase
import app.resources.StringResourceProvider
import app.stream.GetChannelWithMembersUseCase
import app.stream.SendMessageUseCase
import app.subscriptions.GetChannelUseCase
import app.ui.state.HiddenState
import app.ui.state.VisibleState
import app.users.ChatUser
import app.util.AnalyticsLogger
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import jo.B0_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelInfoViewModelTest {
    /**
     * Shared by the repository and so by every use case below, so channels and users made through
     * it are what the view model reads.
     */
    private val client = B0_2()
    private val repository = ChatRepository({ client }, ChatConnectionEnsurer { client })
    private val chatUser = ChatUserUseCase(repository)
    private val streamUser = SendMessageUseCase(repository)

    /**
     * Makes the id the current user, with its name equal to the id; the system messages below
     * therefore quote ids such as "teacher".
     */
    private fun connect(id: String) = client.connectUser(User(id = id, name = id), "token-$id").execute()

    /**
     * Several constructor slots take the same chatUser or streamUser instance, and the two
     * FeatureFlagUseCase lambdas answer true and false. The trailing idle runs the initial loads,
     * so state is filled when this returns.
     */
    private fun threadInfo(cid: String) = ChannelInfoViewModel(
        GetChannelUseCase(repository, chatUser), chatUser, streamUser, streamUser, streamUser, chatUser, chatUser, chatUser,
        chatUser, SavedStateHandle(mapOf("channel_id" to cid)), AnalyticsLogger(1, "1.0"), GetChannelWithMembersUseCase(repository),
        StringResourceProvider(ApplicationProvider.getApplicationContext()), FeatureFlagUseCase { true }, FeatureFlagUseCase { false },
        GetUserDataUseCase(repository), SubscriptionRepository(repository.connectionEnsurer),
    ).also { idle() }

    /**
     * Runs all tasks queued on Robolectric's main looper, so results of loads and events show in
     * state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sends into class-4b as whichever user connected last, blocking until the action finishes.
     */
    private fun send(text: String) = runBlocking {
        SendMessageAction(repository, {}, "messaging:class-4b", Message(text = text)).run()
    }

    @Test
    fun threadInfoLoadsTheMembersAndReadsBackTheMessagesSent() {
        // The parent creates the channel with the teacher as member and writes first, then the
        // teacher replies. Both members and both messages therefore exist before the view model
        // loads.
        connect("parent")
        client.createChannel("messaging", "class-4b", listOf("teacher"), mapOf("name" to "Class 4B")).execute()
        send("Is the trip on Friday?")
        connect("teacher")
        send("Yes, forms are due Thursday")

        val viewModel = threadInfo("messaging:class-4b")
        val state = viewModel.state.value
        assertEquals("Class 4B", state.groupName)
        // The expected order puts the listed member before the creator.
        assertEquals(listOf("teacher", "parent"), state.membersList?.map { it.user.id })
        assertEquals(listOf("Is the trip on Friday?", "Yes, forms are due Thursday"), state.channel.messages.map { it.text })
        assertTrue(state.isUserMetaDataEnabled)

        // Sent after the load, so it shows only once RefreshChannel has been handled and the
        // looper idled.
        send("See you there")
        viewModel.sendEvent(RefreshChannel)
        idle()
        assertEquals("See you there", viewModel.state.value.channel.messages.last().text)
    }

    @Test
    fun anEmptyMessageCannotBeSent() {
        val thread = MessagesThreadViewModel()
        thread.onMessageTextChanged("Trip forms are due Friday")
        assertTrue(thread.isSendEnabled.value)
        thread.onMessageTextChanged("")
        assertFalse(thread.isSendEnabled.value)
        // A text of 5001 characters disables sending just as empty text does.
        thread.onMessageTextChanged("x".repeat(5001))
        assertFalse(thread.isSendEnabled.value)
    }

    @Test
    fun aRemovedMemberLeavesTheMemberList() {
        connect("teacher")
        client.createChannel("messaging", "class-4b", listOf("parent"), emptyMap()).execute()
        val viewModel = threadInfo("messaging:class-4b")

        // The last member is the parent. Removal takes a click and then a confirmation, each
        // handled after its own idle.
        viewModel.sendEvent(RemoveMemberClicked(viewModel.state.value.membersList!!.last()))
        idle()
        viewModel.sendEvent(RemoveMemberConfirmed)
        idle()
        assertEquals(listOf("teacher"), viewModel.state.value.membersList?.map { it.user.id })
    }

    @Test
    fun aThreadWithExactlyThePickedMembersIsOfferedToContinueTo() = runBlocking {
        connect("teacher")
        client.createChannel("messaging", "class-4b", listOf("parent"), emptyMap()).execute()
        client.createChannel("messaging", "class-4b-all", listOf("parent", "guardian"), emptyMap()).execute()
        val viewModel = threadInfo("messaging:class-4b-all")

        // No channel holds exactly the teacher and the guardian, so nothing is offered. With the
        // parent picked, class-4b (teacher and parent) matches, while class-4b-all, which also has
        // the guardian, does not.
        ChannelInfoViewModel.fetchChannelWithMembers(viewModel, 0, listOf(ChatUser("guardian")))
        idle()
        assertEquals(HiddenState, viewModel.state.value.continueToThread)
        ChannelInfoViewModel.fetchChannelWithMembers(viewModel, 0, listOf(ChatUser("parent")))
        idle()
        assertEquals(VisibleState(ContinueToThread("messaging:class-4b", "class-4b", false)), viewModel.state.value.continueToThread)
    }

    /**
     * Refreshes first, so messages posted after the load are included.
     */
    private fun lastMessageOf(viewModel: ChannelInfoViewModel): Message {
        viewModel.sendEvent(RefreshChannel)
        idle()
        return viewModel.state.value.channel.messages.last()
    }

    @Test
    fun aRenamePostsItsSystemMessageIntoTheThread() = runBlocking {
        connect("teacher")
        client.createChannel("messaging", "class-4b", listOf("parent"), mapOf("name" to "Class 4B")).execute()
        val viewModel = threadInfo("messaging:class-4b")

        // Typing the name and saving are separate events; after saving, channelNameEdited carries
        // the new name.
        viewModel.sendEvent(ChannelNameChanged("Trip crew"))
        idle()
        viewModel.sendEvent(SaveChannelNameClicked)
        idle()
        assertEquals(VisibleState("Trip crew"), viewModel.state.value.channelNameEdited)
        // Called directly with fresh state holders; the posted system text names the actor by
        // display name, here equal to the id.
        buildChannelNameEditedMessage(
            "Trip crew", ApplicationProvider.getApplicationContext(), viewModel, mutableStateOf(viewModel.state.value),
            mutableStateOf(null), mutableStateOf(false),
        )
        idle()
        val message = lastMessageOf(viewModel)
        assertEquals("Trip crew", viewModel.state.value.groupName)
        assertEquals("teacher renamed the thread to Trip crew", message.text)
        assertEquals("system", message.type)
    }

    @Test
    fun aRenameToNoNamePostsThatTheNameWasRemoved() = runBlocking {
        connect("teacher")
        client.createChannel("messaging", "class-4b", listOf("parent"), mapOf("name" to "Class 4B")).execute()
        val viewModel = threadInfo("messaging:class-4b")

        // An empty new name yields the removal wording instead of a rename.
        buildChannelNameEditedMessage(
            "", ApplicationProvider.getApplicationContext(), viewModel, mutableStateOf(viewModel.state.value),
            mutableStateOf(null), mutableStateOf(false),
        )
        idle()
        assertEquals("teacher removed the thread name", lastMessageOf(viewModel).text)
    }

    @Test
    fun anAddedMemberIsAnnouncedInTheThread() = runBlocking {
        // Connecting the guardian first stores the display name the announcement quotes; the
        // teacher connects last and so is the one acting.
        client.connectUser(User(id = "guardian", name = "Mr Guardian"), "token-guardian").execute()
        connect("teacher")
        client.createChannel("messaging", "class-4b", listOf("parent"), emptyMap()).execute()
        val viewModel = threadInfo("messaging:class-4b")

        // The event adds the member, and it then appears in membersList, from which the announced
        // member is taken.
        viewModel.sendEvent(MembersSelected(listOf("guardian")))
        idle()
        val added = viewModel.state.value.membersList!!.single { it.user.id == "guardian" }
        buildMemberAddedMessage(
            added, ApplicationProvider.getApplicationContext(), viewModel, mutableStateOf(viewModel.state.value),
            mutableStateOf(null), mutableStateOf(false),
        )
        idle()
        assertEquals("teacher added Mr Guardian to the thread", lastMessageOf(viewModel).text)
    }
}
