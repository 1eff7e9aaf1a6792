/*
 * Checks the notifications preferences view model, which loads the user's SMS and email settings
 * from the local backend, validates SMS delivery windows and saves changes back. The main test
 * seeds stored SMS preferences and checks the parsed state. It then sends one window that is
 * refused and one that is saved. Finally it renders the settings screen on the same view model and
 * saves email through its switch. The other test shows a signed-out save failing with an error
 * event.
 */
package app.preferences

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.analytics.AmplitudeTracker
import app.flow.suspend.RoomsFeatureFlags
import app.messages.sync.AuthUserUseCase
import app.navigation.deeplink.waitUntil
import app.notifications.NotificationsPreferencesDataSource
import app.notifications.NotificationsPreferencesRepository
import app.notifications.NotificationsPreferencesUseCase
import app.rooms.GetRoomsUserUseCase
import app.settings.signedInApi
import app.util.AnalyticsLogger
import backend.LocalBackend
import chat.ui.compose.NavigationScreen
import events.FreeProduct
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import localflags.LocalFlagsStore
import models.DeliveryFrequency
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteflags.RemoteFlagsSource
import session.SessionRepository

@RunWith(RobolectricTestRunner::class)
class NotificationsPreferencesViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The view model on the backend's API with SMS messages on, signed in as [user] when given. */
    private fun viewModel(user: String?): NotificationsPreferencesViewModel {
        val api = signedInApi(user)
        val sessions = SessionRepository(api).also { runBlocking { it.load() } }
        val preferences = NotificationsPreferencesUseCase(NotificationsPreferencesRepository(NotificationsPreferencesDataSource(api)))
        // The remote flag for one-way SMS is set on, and the state reports it as
        // isFlagSmsMessagesActive.
        val remoteFlags = RemoteFlagsSource().apply { flags["messages_one_way_sms"] = true }
        return NotificationsPreferencesViewModel(
            AmplitudeTracker(AnalyticsLogger(1, "test")), GetRoomsUserUseCase(api), RoomsFeatureFlags(LocalFlagsStore(), remoteFlags),
            AuthUserUseCase(sessions), preferences, preferences,
        )
    }

    @Test
    fun smsPreferencesLoadAndANewWindowIsSavedButNotOneThatEndsBeforeItStarts() {
        LocalBackend.start()
        LocalBackend.user("ann").apply {
            phoneNumber = "15550100"
            // Preferences are stored per service and channel under keys such as "MESSAGES/SMS", as
            // JSON with times written as hour, minute and second strings.
            preferences["MESSAGES/SMS"] = JSONObject().put("service", "MESSAGES").put("channel", "SMS").put("enabled", true)
                .put("deliveryFrequency", "DAILY_DIGEST").put("deliveryStartTime", "00:00:00").put("deliveryEndTime", "18:00:00")
        }
        val vm = viewModel("ann")
        // All three conditions are awaited together so that the assertions below see a fully
        // loaded state.
        waitUntil("loaded") { vm.state.value.smsEnabled && vm.state.value.isGuardian && vm.state.value.phoneNumber.isNotEmpty() }
        // The stored "00:00:00" and "18:00:00" parse to midnight and 18:00.
        assertEquals(SmsPreferences(DeliveryFrequency.DAILY_DIGEST, LocalTime.MIDNIGHT, LocalTime.of(18, 0)), vm.state.value.smsPreferences)
        assertTrue(vm.state.value.isFlagSmsMessagesActive)
        assertFalse(vm.state.value.emailEnabled)

        // A window from 21:00 to 07:00 ends before it starts, so the start time error shows and
        // nothing is saved; the backend still holds DAILY_DIGEST.
        vm.sendEvent(SmsChannelSelected(SmsPreferences(DeliveryFrequency.CUSTOM_HOURS, LocalTime.of(21, 0), LocalTime.of(7, 0))))
        waitUntil("start time error") { vm.state.value.showSmsStartTimeError }
        assertEquals("DAILY_DIGEST", LocalBackend.user("ann").preferences.getValue("MESSAGES/SMS").getString("deliveryFrequency"))

        val window = SmsPreferences(DeliveryFrequency.CUSTOM_HOURS, LocalTime.of(9, 0), LocalTime.of(17, 0))
        vm.sendEvent(SmsChannelSelected(window))
        waitUntil("window saved") { vm.state.value.smsPreferences == window }
        val saved = LocalBackend.user("ann").preferences.getValue("MESSAGES/SMS")
        // The saved window is written back as "09:00:00" and "17:00:00" with the CUSTOM_HOURS
        // frequency.
        assertEquals(listOf("CUSTOM_HOURS", "09:00:00", "17:00:00"), listOf("deliveryFrequency", "deliveryStartTime", "deliveryEndTime").map(saved::getString))
        assertEquals(FreeProduct, vm.state.value.showNotificationPreferencesUpdated)
        // A valid save clears the earlier start time error.
        assertFalse(vm.state.value.showSmsStartTimeError)

        // The settings page: its email switch saves messages by email.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // use closes the scenario when the block ends.
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent { NavigationScreen({}, null, vm) } }
            // The screen shows the saved window's start time, which confirms it reads the same
            // view model's state.
            compose.onNodeWithText("From 09:00").assertExists()
            compose.onNodeWithText("Messages by email").performClick()
            waitUntil("email saved") { vm.state.value.emailEnabled }
            assertTrue(LocalBackend.user("ann").preferences.getValue("MESSAGES/EMAIL").getBoolean("enabled"))
        }
    }

    @Test
    fun turningEmailOnWithoutASessionFailsAndTellsTheUser() {
        val vm = viewModel(null)
        // When signed out, the email save fails: the state raises the error event and email stays
        // off.
        vm.sendEvent(EmailEnabledChange(true))
        waitUntil("error shown") { vm.state.value.showNotificationPreferencesError == FreeProduct }
        assertFalse(vm.state.value.emailEnabled)
    }
}
