/*
 * Checks the announcement and message notification settings view model against the local backend.
 * Each test builds the view model on a signed-in or signed-out API and waits for the loaded items.
 * It then sends item events and checks both the view state and the preferences the backend stored.
 * An employee is offered only the push item, while the non-employee user and the signed-out case
 * get the email item.
 */
package app.preferences

import android.os.Looper
import app.analytics.AmplitudeTracker
import app.flow.suspend.RoomsFeatureFlags
import app.messages.sync.AuthUserUseCase
import app.navigation.deeplink.waitUntil
import app.notifications.NotificationsPreferencesDataSource
import app.notifications.NotificationsPreferencesRepository
import app.notifications.NotificationsPreferencesUseCase
import app.preferences.AnnouncementNotificationState.NotificationItem.EmailNotificationItem
import app.preferences.AnnouncementNotificationState.NotificationItem.PushNotificationItem
import app.rooms.GetRoomsUserUseCase
import app.settings.signedInApi
import app.util.AnalyticsLogger
import backend.LocalBackend
import kotlinx.coroutines.runBlocking
import localflags.LocalFlagsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteflags.RemoteFlagsSource
import session.SessionRepository

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModel2Test {
    @After
    fun stopBackend() = LocalBackend.stop()

    /** The view model on the backend's API, signed in as [user] when given, after the app has loaded the session. */
    private fun viewModel(user: String?): NotificationSettingsViewModel2 {
        val api = signedInApi(user)
        // runBlocking finishes loading the session before the view model is built.
        val sessions = SessionRepository(api).also { runBlocking { it.load() } }
        val preferences = NotificationsPreferencesUseCase(NotificationsPreferencesRepository(NotificationsPreferencesDataSource(api)))
        // The same preferences use case fills two of the constructor parameters.
        return NotificationSettingsViewModel2(
            AmplitudeTracker(AnalyticsLogger(1, "test")), GetRoomsUserUseCase(api),
            RoomsFeatureFlags(LocalFlagsStore(), RemoteFlagsSource()), AuthUserUseCase(sessions), preferences, preferences,
        )
    }

    @Test
    fun turningAnnouncementPushOffSavesItAtTheBackendAndInTheState() {
        LocalBackend.start()
        val vm = viewModel("ann")
        // Both conditions are awaited: the loading flag must be cleared and items must be present.
        waitUntil("preferences loaded") { !vm.state.value.isLoading && vm.state.value.items.isNotEmpty() }
        assertTrue(vm.state.value.isShowPushAnnouncements)
        assertEquals(listOf(EmailNotificationItem(app.R.string.send_email_instead)), vm.state.value.items)
        assertEquals("ann", vm.state.value.userId)

        vm.sendEvent(ItemEvent(NotificationItemType.AnnouncementPush, false))
        waitUntil("saved") { !vm.state.value.isShowPushAnnouncements }
        assertFalse(LocalBackend.user("ann").preferences.getValue("ANNOUNCEMENTS/PUSH").getBoolean("enabled"))
        // Message push stays on, so only the announcement setting was changed.
        assertTrue(vm.state.value.isShowPushMessages)
    }

    @Test
    fun anEmployeeGetsOnlyThePushItem() {
        LocalBackend.start()
        // Marking the user as an employee at the backend changes which item the view model offers.
        LocalBackend.user("bob").employee = true
        val vm = viewModel("bob")
        waitUntil("user loaded") { vm.state.value.items.isNotEmpty() }
        assertEquals(listOf(PushNotificationItem(app.R.string.push_notifications)), vm.state.value.items)
    }

    @Test
    fun withoutARoomsUserTheEmailItemShowsAndASaveFailsWithoutChangingTheState() {
        // When signed out, loading the rooms user fails, but the email item still shows.
        val vm = viewModel(null)
        waitUntil("user failed") { vm.state.value.items.isNotEmpty() }
        assertEquals(listOf(EmailNotificationItem(app.R.string.send_email_instead)), vm.state.value.items)
        assertNull(vm.state.value.userId)

        vm.sendEvent(ItemEvent(NotificationItemType.EmailMessages, true))
        // No state change is expected here, so instead of waiting on one, the main looper is run
        // 25 times with 20 ms pauses, about half a second, to give the save time to run.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(vm.state.value.isShowEmailMessages)
        // The failed save leaves the loading flag set and email messages off.
        assertTrue(vm.state.value.isLoading)
    }
}
