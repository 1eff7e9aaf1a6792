package app.onboarding

import android.view.View
import com.branelor.app.main.activity.MainActivity

/** The main activity's click listeners; kind 0, the override-settings button, opens the settings. */
class ViewClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as MainActivity).navController.navigate(R.id.settings)
    }
}
