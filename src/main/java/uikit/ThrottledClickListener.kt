package uikit

import android.os.SystemClock
import android.view.View

/** A click listener that hands a click on to [onClick] with its view, and ignores the clicks that follow it within half a second. */
class ThrottledClickListener(private val onClick: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < 500) return
        lastClick = now
        onClick.invoke(view)
    }
}
