package app.onboarding

import androidx.lifecycle.lifecycleScope
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.launch

/**
 * The main activity's callbacks to the splash: kind 0 signs in (the FusionAuth stand-in, then the onboarding goes on
 * with the tokens). Kinds 1 and 2 (request notifications, open the settings) do nothing: the splash calls neither,
 * the permission check after it asks for notifications.
 */
class ActivityCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            activity.lifecycleScope.launch {
                val state = activity.authManager.signIn("guardian")
                activity.getViewModel().onAction(SignInWithFusionAuth(state))
            }
        }
    }
}
