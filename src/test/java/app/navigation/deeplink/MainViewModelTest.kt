/*
 * Builds MainViewModel by hand against the local backend and checks what it exposes: the active
 * tab and reselection through MainScreen, whether it asks for global badges, and the navigation it
 * raises from push data in its SavedStateHandle. The file also holds waitUntil, which the other
 * test files share. It idles the Robolectric main looper in a loop, so work queued on the main
 * thread runs and the state the tests read can change. viewModel() starts the backend itself and
 * wires every collaborator to one Retrofit SessionApi and the app's shared preferences.
 */
package app.navigation.deeplink

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.token.PaneState
import app.badges.BadgesNotifier
import app.classes.SetCurrentClassUseCase
import app.messages.global.CoroutineHolder
import app.messages.sync.AuthUserUseCase
import app.subscriptions.GetSubscriptionsUseCase
import app.util.AnalyticsLogger
import app.navigation.actions.DataEvent
import app.navigation.actions.DefaultCloseAction
import app.wards.SetCurrentWardUseCase
import auth.AuthManager
import auth.AuthRepository
import backend.LocalBackend
import main.MainTab
import okhttp3.OkHttpClient
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import events.FreeProduct
import mainscreen.MainScreen
import notifications.PushMessage
import notifications.SchoolNotification
import notifications.ThreadNotification
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionApi
import session.SessionRepository

/** Runs the main looper until [done] holds, failing with [what] after ten seconds. */
internal fun waitUntil(what: String, done: () -> Boolean) {
    // The deadline is twenty seconds. Once it passes, check throws IllegalStateException with
    // [what] as its message, so a condition that never holds fails the test instead of spinning
    // forever.
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { what }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives work on other threads time to progress between looper drains.
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    private fun viewModel(savedState: SavedStateHandle = SavedStateHandle()): MainViewModel {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val prefs = ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
        // The base URL comes from LocalBackend.start(), so every view model built here talks to
        // the local server.
        val api = Retrofit.Builder().baseUrl(LocalBackend.start()).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(SessionApi::class.java)
        val analytics = AnalyticsLogger(1194, "5.2.1")
        // The same AnalyticsLogger fills both analytics parameters of the constructor.
        return MainViewModel(
            analytics, AuthUserUseCase(SessionRepository(api)), GetSubscriptionsUseCase(api), BadgesNotifier(api),
            CoroutineHolder(api), savedState, PaneState(AuthRepository(prefs)), analytics,
            SetCurrentClassUseCase(prefs), SetCurrentWardUseCase(prefs), AuthManager(ctx),
        )
    }

    @Test
    fun mainScreenLandsOnFeedAndSwitchesTabs() {
        val vm = viewModel()
        val reselected = mutableListOf<MainTab>()
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric launches only activities its package manager knows, so the plain
        // ComponentActivity is registered before the scenario starts.
        shadowOf(ctx.packageManager).addActivityIfNotPresent(ComponentName(ctx, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            // The page slot renders the active tab's name, so "page FEED" on screen shows which
            // tab the view model reports. The first callback records reselected tabs.
            it.setContent { MainScreen({ tab -> reselected += tab }, {}, {}, {}, vm) { Text("page " + vm.state.collectAsState().value.activeTab) } }
        }
        waitUntil("landing on the feed") { vm.state.value.activeTab == MainTab.FEED }
        compose.onNodeWithText("page FEED").assertExists()
        compose.onNodeWithText("Messages").performClick()
        compose.onNodeWithText("page MESSAGES").assertExists()
        compose.onNodeWithText("Messages").performClick()
        // Only the second click, on the already active Messages tab, counts as a reselection. The
        // first click switched tabs and recorded nothing.
        assertEquals(listOf(MainTab.MESSAGES), reselected)
    }

    @Test
    fun globalMessagesSubscriptionRequestsBadgesWithoutFilters() {
        LocalBackend.start()
        // With the feature off, building the view model must send no global badge request.
        LocalBackend.features["globalMessages"] = false
        viewModel()
        // There is nothing to wait for when no request should come, so the test sleeps, drains the
        // looper once and then asserts that none arrived.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), LocalBackend.globalBadgeQueries.toList())
        LocalBackend.features["globalMessages"] = true
        viewModel()
        waitUntil("global badges request") { LocalBackend.globalBadgeQueries.isNotEmpty() }
        // The single recorded query is empty, meaning the badge request carried no filters.
        assertEquals("", LocalBackend.globalBadgeQueries.single())
    }

    @Test
    fun threadAndSchoolPushesRaiseTheirNavigation() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Signs in through the same shared preferences the view model reads, before it is built.
        AuthRepository(ctx.getSharedPreferences("app", Context.MODE_PRIVATE)).signIn("access", "refresh")
        // The content extra carries the thread JSON, and contentType responses selects the thread
        // case.
        val thread = viewModel(SavedStateHandle(mapOf(
            "content" to """{"channelId":"c1","messageId":"m2","parentMessageId":"m1"}""", "contentType" to "responses",
        )))
        waitUntil("thread push") { thread.state.value.navigatePushNotification is DataEvent<*> }
        // channelId and messageId become the PushMessage, and parentMessageId becomes the thread's
        // parent.
        assertEquals(DataEvent(ThreadNotification(PushMessage("c1", "m2"), "m1")), thread.state.value.navigatePushNotification)
        // A thread push also switches the active tab to MESSAGES.
        assertEquals(MainTab.MESSAGES, thread.state.value.activeTab)
        // secondaryOrgId arrives as the string "42" and comes out as the number 42 in
        // SchoolNotification.
        val school = viewModel(SavedStateHandle(mapOf("secondaryOrgId" to "42")))
        waitUntil("school push") { school.state.value.navigatePushNotification is DataEvent<*> }
        assertEquals(DataEvent(SchoolNotification(42)), school.state.value.navigatePushNotification)
    }

    @Test
    fun pushWithoutContentTypeFallsThroughToTheRoomLink() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val prefs = ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
        AuthRepository(prefs).signIn("access", "refresh")
        // This is the same content without contentType, plus a roomId.
        val vm = viewModel(SavedStateHandle(mapOf("content" to """{"channelId":"c1","messageId":"m2"}""", "roomId" to "r7")))
        // Instead of a thread notification, the view model raises class detail navigation.
        waitUntil("class detail") { vm.state.value.navigateToClassDetail == FreeProduct }
        // The push navigation is left Consumed, and r7 is stored as the current class id.
        assertEquals(DefaultCloseAction.Consumed, vm.state.value.navigatePushNotification)
        assertEquals("r7", prefs.getString("current_class_id", null))
    }
}
