package chatthread

import app.result.Success
import reportmessage.ReportMessageViewModel

/** The report's result: the page may send again, the result is shown, and a message reported is told as an event. */
class ReportResultHandler(private val viewModel: ReportMessageViewModel, private val messageId: String) : suspend (Any) -> Unit {
    override suspend fun invoke(result: Any) {
        viewModel._isReporting.value = false
        viewModel.reportResult.value = result
        if (result is Success) viewModel.sendEvent(messageId)
    }
}
