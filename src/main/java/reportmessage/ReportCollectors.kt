package reportmessage

import android.graphics.Color
import android.view.View
import app.result.Failure
import chatbinding.ChatBinding
import com.branelor.chat.ui.ReportMessageFragment
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import kotlin.coroutines.Continuation

/** The report page's events: a message reported closes the page. */
class ReportEventCollector(private val fragment: ReportMessageFragment, continuation: Continuation<*>?) : suspend (String) -> Unit {
    override suspend fun invoke(messageId: String) {
        x1_2.l(fragment).f()
    }
}

/** Whether the report can be sent: the send button. */
class ReportStateCollector(private val binding: ChatBinding, continuation: Continuation<*>?, private val fragment: ReportMessageFragment) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(canSend: Boolean) {
        (binding.firstView as MaterialButton).isEnabled = canSend
    }
}

/** The last report's result: one refused is told in a snackbar. */
class ReportResultCollector(private val binding: ChatBinding, continuation: Continuation<*>?, private val fragment: ReportMessageFragment) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        if (result is Failure) Snackbar.make(binding.root, fragment.getString(com.branelor.app.R.string.report_message_failed), Snackbar.LENGTH_LONG).show()
    }
}

/** The comment's length: over the limit, the count shows in red. */
class ReportInputCollector(private val binding: ChatBinding, continuation: Continuation<*>?) : suspend (Int) -> Unit {
    private var color: Int? = null

    override suspend fun invoke(length: Int) {
        val count = binding.sixthView as MaterialTextView
        val default = color ?: count.currentTextColor.also { color = it }
        count.setTextColor(if (length > ReportMessageViewModel.MAX_LENGTH) Color.RED else default)
    }
}
