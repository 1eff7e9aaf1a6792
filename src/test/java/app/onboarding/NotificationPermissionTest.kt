/*
 * Drives OnboardingViewModel's notification permission steps directly, without an activity,
 * through permissionRequestCoroutine, notificationsRequestCoroutine and PermissionCheckCoroutine.
 * The view model is built over the app's shared preferences, so anything these steps store there
 * carries over between calls within one test. Each round of the helper reports whether a request
 * was raised, so a list of rounds shows how often the permission would be asked.
 */
package app.onboarding

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.badges.BadgeNotifications
import app.util.AnalyticsLogger
import auth.AuthRepository
import events.FreeProduct
import kotlinx.coroutines.runBlocking
import languagedata.LanguageRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PreferenceStore
import retrofit2.Retrofit
import session.SessionApi
import session.SessionRepository

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
    /**
     * A single view model per test instance, so repeated rounds in one test share its state.
     */
    private val viewModel = OnboardingViewModel(
        PreferenceStore(PreferenceStore.Storage(prefs)),
        BadgeNotifications(),
        SessionRepository(Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(SessionApi::class.java)),
        LanguageRepository(prefs),
        AuthRepository(prefs),
        AnalyticsLogger(1, "test")
    )

    /** Checks the permission as the start does; when a request is raised, asks as the activity does. */
    private fun checkAndAsk(enabled: Boolean): Boolean = runBlocking {
        // enabled is the permission state that the check is told about.
        permissionRequestCoroutine(CheckNotificationsPermission(enabled), viewModel)
        val raised = viewModel.state.value.requestNotificationsPermission == FreeProduct
        if (raised) notificationsRequestCoroutine(viewModel)
        raised
    }

    @Test
    fun deniedPermissionIsAskedAtMostThreeTimes() {
        // Four rounds with the permission off: the first three raise a request, and the fourth
        // does not.
        assertEquals(listOf(true, true, true, false), List(4) { checkAndAsk(enabled = false) })
    }

    @Test
    fun blockedChannelAsksForThePermission() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Creating the messages channel at IMPORTANCE_NONE blocks it. PermissionCheckCoroutine
        // reads that system state through the context.
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel("messages", "Messages", NotificationManager.IMPORTANCE_NONE))
        runBlocking { PermissionCheckCoroutine(context, viewModel)() }
        // Drains the main looper so any state update posted there lands before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FreeProduct, viewModel.state.value.requestNotificationsPermission)
    }

    @Test
    fun grantedPermissionIsNeverAskedAgain() {
        // Once a check sees the permission granted, a later check with it off raises nothing.
        assertEquals(listOf(false, false), listOf(checkAndAsk(enabled = true), checkAndAsk(enabled = false)))
    }
}
