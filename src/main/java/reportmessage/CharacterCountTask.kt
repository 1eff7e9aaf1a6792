package reportmessage

import java.util.TimerTask

/** Hands the comment's length, as the page counted it, to the view model. */
class CharacterCountTask(private val viewModel: ReportMessageViewModel, private val length: Int) : TimerTask() {
    override fun run() {
        viewModel.reportInput.value = length
    }
}
