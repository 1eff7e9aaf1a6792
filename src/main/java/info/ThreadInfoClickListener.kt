package info

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.google.android.gms.internal.measurement.x1_2

/**
 * The legacy thread info page's clicks: 0 goes back, 1 removes the chat (the page's view model) and goes back.
 */
class ThreadInfoClickListener(private val fragment: ThreadInfoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) ViewModelProvider(fragment)[ThreadInfoViewModel::class.java].removeChat()
        x1_2.l(fragment).f()
    }
}
