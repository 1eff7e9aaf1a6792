package app.onboarding

import androidx.navigation.NavDirections
import com.branelor.app.main.activity.MainActivity
import kotlin.coroutines.Continuation

/** The shared view model's events to the main activity: directions are navigated to by its controller. */
class ViewBindingLambdaStep1(private val activity: MainActivity, continuation: Continuation<Unit>?) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        if (event is NavDirections) activity.navController.navigate(event)
    }
}
