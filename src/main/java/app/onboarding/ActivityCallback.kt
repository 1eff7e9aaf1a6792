package app.onboarding

import androidx.lifecycle.lifecycleScope
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * The main activity's callbacks to the splash: kind 0 signs in (the FusionAuth stand-in, then the onboarding goes on
 * with the tokens). Kinds 1 and 2 (request notifications, open the settings) do nothing: the splash calls neither,
 * the permission check after it asks for notifications.
 */
class ActivityCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            activity.lifecycleScope.launch {
                // A sign-in server that can't be reached leaves the splash as it is, its Sign in to be tapped again.
                val state = try { activity.authManager.signIn("guardian") } catch (e: IOException) { return@launch }
                activity.getViewModel().onAction(SignInWithFusionAuth(state))
            }
        }
    }
}
