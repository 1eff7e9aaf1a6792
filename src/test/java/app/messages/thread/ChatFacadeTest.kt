/*
 * Checks that each call on the app's chat API facade (app.chatApi) takes effect on the chat
 * service that the app's chat client reads. The test upserts users, creates and renames a channel,
 * adds and removes members, sets auto-translate, reports and withdraws a report, and deletes a
 * message, then reads the results back through queryChannel. A second test checks that audience
 * metadata and notification schedules reach the app's own Retrofit client from LocalBackend. Both
 * tests start LocalBackend, launch MainActivity and wait for the main screen before they take
 * components from the application's graph.
 */
package app.messages.thread

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.messages.remote.ChatAudienceApi
import com.branelor.global.messages.provider.repository.remote.api.models.AutoTranslateDTO
import com.branelor.global.messages.provider.repository.remote.api.models.ChatUpsertUserBody
import com.branelor.global.messages.provider.repository.remote.api.models.ChatUpsertUserDTO
import com.branelor.global.messages.provider.repository.remote.api.models.CreateChannelRequestDTO
import com.branelor.global.messages.provider.repository.remote.api.models.CreateMemberDTO
import com.branelor.global.messages.provider.repository.remote.api.models.MemberListDTO
import com.branelor.global.messages.provider.repository.remote.api.models.ReportMessageRequestDTO
import app.chat.ui2.ChatUiUtils
import app.result.Success
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.messages.remote.NotificationScheduleApi
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatFacadeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * Looked up on each access from the application's generated component rather than stored in a
     * field.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent

    @Test
    fun theChatFacadesCallsDoTheirWorkOnTheChatService() {
        LocalBackend.start()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        val api = app.chatApi
        val chat = app.chatClient
        // The channel made below must list the guardian as its only member, so the test first
        // waits for the app's own connection of the guardian.
        waitUntil("chat user connected") { chat.getCurrentUser()?.id == "guardian" }
        val id = runBlocking {
            assertTrue(api.upsertUsers(ChatUpsertUserBody(listOf(ChatUpsertUserDTO("teacher", "Ms Teacher")))).isSuccessful)
            // The created channel holds only the guardian. The teacher joins through addMembers
            // next, after upsertUsers has given the teacher the name "Ms Teacher".
            val made = api.createChannel(CreateChannelRequestDTO("Field trip")).body()!!.data!!
            assertEquals(listOf("guardian"), made.members!!.map { it.memberId })
            assertTrue(api.addMembers(made.channelId!!, MemberListDTO(listOf(CreateMemberDTO("teacher")))).isSuccessful)
            assertTrue(api.updateChannel(made.channelId!!, CreateChannelRequestDTO("Field trip on Friday")).isSuccessful)
            assertTrue(api.updateAutoTranslate(made.channelId!!, "guardian", AutoTranslateDTO(true)).isSuccessful)
            made.channelId!!
        }
        // Reading back through the chat client shows each facade effect: the new name, both
        // members in the order they joined, the teacher's upserted name, and the guardian's
        // auto_translate flag stored in the member's extra data.
        val channel = (chat.queryChannel("messaging", id, 10).execute() as Success).data as Channel
        assertEquals("Field trip on Friday", channel.name)
        assertEquals(listOf("guardian", "teacher"), channel.members.map { it.user.id })
        assertEquals("Ms Teacher", channel.members.last().user.name)
        assertEquals(true, channel.members.first().extraData["auto_translate"])

        val sent = (chat.sendMessage("messaging", channel.id, Message(text = "Bring lunch")).execute() as Success).data as Message
        runBlocking {
            // The report is made through the facade. parseMessageReport then reads it back from
            // the stored message, and the status of the parsed report is what withdrawReport
            // takes.
            assertTrue(api.reportMessage(ReportMessageRequestDTO("guardian", "teacher", sent.text, sent.id, "guardian", "now")).isSuccessful)
        }
        val report = ChatUiUtils.parseMessageReport(chat.server.message(sent.id)!!)!!
        runBlocking {
            assertTrue(api.withdrawReport(report.status!!).isSuccessful)
            // Once the report is withdrawn, the stored message no longer parses as a report.
            assertNull(ChatUiUtils.parseMessageReport(chat.server.message(sent.id)!!))
            assertTrue(api.removeMembers(channel.id, MemberListDTO(listOf(CreateMemberDTO("teacher")))).isSuccessful)
            assertTrue(api.deleteMessage(sent.id).isSuccessful)
        }
        val after = (chat.queryChannel("messaging", channel.id, 10).execute() as Success).data as Channel
        assertEquals(listOf("guardian"), after.members.map { it.user.id })
        // The deleted message stays in the channel with deletedAt set, so single() still finds
        // exactly one message.
        assertTrue(after.messages.single().deletedAt != null)
    }

    @Test
    fun aMembersMetadataAndTheMembersNotificationSchedulesComeFromTheBackend() {
        LocalBackend.start()
        // The 7 is the audience id that getAudienceMetadata is called with below. Only teacher/1
        // gets a schedule; the guardian gets none.
        LocalBackend.audience(7).add(LocalBackend.Contact("teacher/1", "Ms Teacher", "staff"))
        LocalBackend.notificationSchedules["teacher/1"] = LocalBackend.Schedule("AWAY", "Back on Monday")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        // On the app's own backend client, as the signed-in user.
        val retrofit = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as ApplicationComponent).retrofit

        val member = runBlocking { retrofit.create(ChatAudienceApi::class.java).getAudienceMetadata(7, "teacher/1") }.body()!!
        assertEquals("Ms Teacher" to "staff", member.fullName to member.role)
        val schedules = runBlocking {
            retrofit.create(NotificationScheduleApi::class.java).getNotificationSchedules(listOf("teacher/1", "guardian"))
        }.body()!!.data!!
        // Schedules are requested for both users, but only teacher/1 has one, so the list holds
        // one entry with its pause message.
        assertEquals(listOf("teacher/1" to "Back on Monday"), schedules.map { it.userId to it.pauseMessage })
    }
}
