/*
 * Runs MainActivity end to end under Robolectric against the local backend: from the launcher
 * intent through sign-in to the main screen, push destinations, the language picker, offline
 * recovery and the notification permission request. Each test seeds the backend before launching,
 * then polls by idling the main looper, through landOn for destinations, waitForText for texts, or
 * inline loops with a twenty-second deadline. The offline tests start the backend to learn its
 * port, stop it so the first requests fail, and restart it on that port before retrying.
 */
package app.onboarding

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.lifecycle.ViewModelProvider
import app.navigation.deeplink.MainViewModel
import androidx.compose.ui.test.assertIsNotSelected
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * Waits until [text] is present when shown is true, or gone when it is false.
     */
    private fun waitForText(text: String, shown: Boolean = true) {
        val end = System.currentTimeMillis() + 20_000
        // The loop runs while presence differs from what is wanted. For example, with shown =
        // false and the text still on screen, isEmpty() is false, which equals shown, so it keeps
        // looping.
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() == shown) {
            // The message names the state the wait was stuck in.
            check(System.currentTimeMillis() < end) { "\"$text\" shown=${!shown}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun firstRunSignsInAndShowsTheMainScreen() {
        LocalBackend.start()
        LocalBackend.user("guardian").roomsUnread = 120
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // The launcher intent must resolve to MainActivity, the same path the home screen takes.
        val launch = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val scenario = ActivityScenario.launch<MainActivity>(launch)
        compose.landOn(scenario, R.id.main_screen)
        // The main screen lands on the feed; its rooms badge count comes from the server (over 99: the max string); a
        // tab click switches.
        val end = System.currentTimeMillis() + 20_000
        // The rooms badge is checked only after the main screen has landed on Feed.
        while (compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "feed tab not selected" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        var viewModel: MainViewModel? = null
        scenario.onActivity {
            // The nav host's primaryNavigationFragment is the current page.
            val page = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment!!
            // With only an owner given, ViewModelProvider uses the page's default factory and
            // returns the instance already in its store, if any.
            viewModel = ViewModelProvider(page)[MainViewModel::class.java]
        }
        // This loop shares the deadline set above. rooms and roomsBadges can be null before
        // loading, so the chain reads null until the seeded 120 arrives.
        while (viewModel!!.state.value.rooms?.roomsBadges?.count != 120) {
            check(System.currentTimeMillis() < end) { "rooms badge ${viewModel!!.state.value.rooms}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        compose.waitForIdle()
        // The badge is in the unmerged tree, and 120 shows as 99+.
        compose.onNodeWithText("99+", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Rooms").performClick()
        // A single click moves the selection from Feed to Rooms.
        compose.onNodeWithText("Rooms").assertIsSelected()
        compose.onNodeWithText("Feed").assertIsNotSelected()
    }

    @Test
    fun pushPayloadsLandOnTheirDestinations() {
        LocalBackend.start()
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // contentType responses together with a content JSON makes the thread push, and landOn
        // returns that destination's arguments.
        val thread = Intent(ctx, MainActivity::class.java).putExtra("contentType", "responses")
            .putExtra("content", """{"channelId":"c1","messageId":"m2","parentMessageId":"m1"}""")
        compose.landOn(ActivityScenario.launch(thread), R.id.message_thread).let {
            // channelId becomes channel_id and parentMessageId becomes parent_message_id. The
            // messageId m2 is not checked here.
            assertEquals("c1", it!!.getString("channel_id"))
            assertEquals("m1", it.getString("parent_message_id"))
        }
        val school = Intent(ctx, MainActivity::class.java).putExtra("secondaryOrgId", "42")
        // The secondaryOrgId string "42" arrives as the long argument school_id.
        assertEquals(42L, compose.landOn(ActivityScenario.launch(school), R.id.notifications)!!.getLong("school_id"))
    }

    @Test
    fun otherSessionLanguageOffersThePicker() {
        LocalBackend.start()
        // A session locale that differs from the app's makes the picker appear after sign-in.
        LocalBackend.user("guardian").locale = "fr-FR"
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("Sign in")
        compose.onNodeWithText("Sign in").performClick()
        waitForText("Use this language")
        compose.onNodeWithText("Use this language").performClick()
        // Waits for the picker to close before reading the stored choice.
        waitForText("Use this language", shown = false)
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
        // The chosen language is stored lowercased, so fr-FR becomes fr-fr.
        assertEquals("fr-fr", prefs.getString("app_language", null))
    }

    @Test
    fun unreachableServerShowsLoadFailedAndRetryRecovers() {
        // start returns the base URL, and its port is read back later. For a URL ending ":1234/",
        // the part after the last colon is "1234/", which is trimmed to 1234.
        val url = LocalBackend.start()
        // Stopping at once leaves nothing listening at that port, so the app's first requests
        // fail.
        LocalBackend.stop()
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("Retry")
        // Restarting on the same port lets Retry reach the server at the address the app already
        // uses.
        LocalBackend.start(url.substringAfterLast(':').trimEnd('/').toInt())
        compose.onNodeWithText("Retry").performClick()
        waitForText("Sign in")
    }

    @Test
    fun failedVerificationSnackbarStartsOver() {
        val url = LocalBackend.start()
        LocalBackend.stop()
        ActivityScenario.launch(MainActivity::class.java)
        // Here the stopped backend makes session verification fail, and its snackbar offers Try
        // again.
        waitForText("Your session could not be verified.")
        LocalBackend.start(url.substringAfterLast(':').trimEnd('/').toInt())
        compose.onNodeWithText("Try again").performClick()
        waitForText("Sign in")
    }

    @Test
    fun blockedNotificationsAreAskedForAfterTheStart() {
        LocalBackend.start()
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric's notification manager shadow reports notifications as disabled before the
        // app starts.
        shadowOf(ctx.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val scenario = ActivityScenario.launch<MainActivity>(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        val end = System.currentTimeMillis() + 20_000
        var requested: List<String>? = null
        while (requested == null) {
            check(System.currentTimeMillis() < end) { "no permission request" }
            // lastRequestedPermission stays null until the activity asks for a permission, and
            // polling stops once it is set.
            scenario.onActivity { requested = shadowOf(it).lastRequestedPermission?.requestedPermissions?.toList() }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), requested)
        // Granted, the outcome reaches the onboarding, which asks no more (the count pinned at 3).
        scenario.onActivity {
            val request = shadowOf(it).lastRequestedPermission!!
            // Feeding a grant back through onRequestPermissionsResult is how the outcome reaches
            // the onboarding.
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        var count = 0
        // Reuses the deadline of the first loop and waits until the stored count is exactly 3.
        while (count != 3) {
            check(System.currentTimeMillis() < end) { "request count $count" }
            shadowOf(Looper.getMainLooper()).idle()
            // Reads notifications_request_count straight from the shared preferences behind the
            // activity's view model, defaulting to 0 while the key is absent.
            scenario.onActivity { count = it.getViewModel().notificationPreferences.storage.sharedPreferences.getInt("notifications_request_count", 0) }
            Thread.sleep(20)
        }
    }
}
