package callbacks

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.ui.showSnackbarRes
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.submit.R
import com.branelor.submit.assignment.SubmitAssignmentFragment

/**
 * The submit assignment page's results: 7 the files handed back to it (attached to the response); any other kind the
 * state of a question's message thread work, told once it is done.
 */
class ResultHandler(val kind: Int, val fragment: SubmitAssignmentFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            7 -> @Suppress("UNCHECKED_CAST") fragment.viewModel.addAttachments(value as List<AttachmentUI>)
            else -> {
                val root = fragment.binding?.root ?: return
                when ((value as WorkInfo?)?.state) {
                    WorkInfo.State.SUCCEEDED -> showSnackbarRes(root, R.string.assignment_question_sent, false, 126)
                    WorkInfo.State.FAILED -> showSnackbarRes(root, R.string.assignment_question_failed, false, 126)
                    else -> Unit
                }
            }
        }
    }
}
