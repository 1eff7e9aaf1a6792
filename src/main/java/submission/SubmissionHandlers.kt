package submission

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.ui.showSnackbarRes
import assignmentmodels.Assignment
import callbacks.ResultHandler
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.submit.R
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.TeacherUI
import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The lines a collapsed description shows. */
private const val COLLAPSED_LINES = 3

/** The submit assignment page's lazy value (kind 0): the WorkManager that runs a question's message thread work. */
class FragmentValueInitializer(val fragment: SubmitAssignmentFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = WorkManager.getInstance(fragment.requireContext())
}

/**
 * The submit assignment page's taps: 0 the attachments open or close, 1 (the status chip) and 4 the question view shows,
 * 2 back, 3 the response is turned in, 5 the description opens or closes, 6 the response is cleared.
 */
class ClickHandler(val fragment: SubmitAssignmentFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding!!
        when (kind) {
            0 -> binding.attachmentList.toggle()
            1, 4 -> fragment.viewModel.showQuestion()
            2 -> fragment.findNavController().navigateUp()
            3 -> fragment.viewModel.submit()
            5 -> binding.expandableText.maxLines = if (binding.expandableText.maxLines == Int.MAX_VALUE) COLLAPSED_LINES else Int.MAX_VALUE
            else -> binding.etSubmissionResponse.text?.clear()
        }
    }
}

/**
 * The submit assignment page's states shown, by kind: 0 the response (clear is offered for one written), 1 the assignment
 * with its submission, 2 and 9 the load and the turn-in under way, 3 an error, 4 the question view, 7 the response
 * written, 8 the files attached, 10 the assignment's attachments, 11 its teacher, 12 a dialog's message, 13 a message.
 */
class StateHandler(val fragment: SubmitAssignmentFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (kind) {
            0 -> binding.thirdActionButton.isEnabled = !(value as String?).isNullOrEmpty() && binding.etSubmissionResponse.isEnabled
            1 -> {
                val assignment = value as Assignment
                val turnedIn = assignment.submission.turnedIn
                binding.toolbar.title = assignment.title
                binding.firstText.text = assignment.title
                binding.expandableText.text = assignment.description
                binding.expandableText.maxLines = COLLAPSED_LINES
                binding.actionView.setText(if (turnedIn) R.string.assignment_turned_in else R.string.assignment_not_turned_in)
                binding.actionButton.setText(
                    when {
                        turnedIn -> R.string.assignment_turned_in
                        assignment.requiresSubmission -> R.string.assignment_turn_in
                        else -> R.string.assignment_mark_as_done
                    }
                )
            }
            2, 9 -> binding.waitProgress.toggleProgress(value == true)
            3 -> {
                val message = value as Int
                binding.fourthText.setText(message)
                showSnackbarRes(binding.root, message, false, 126)
            }
            4 -> binding.haveQuestionView.visibility = if (value == true) View.VISIBLE else View.GONE
            7 -> if (binding.etSubmissionResponse.text.toString() != value) binding.etSubmissionResponse.setText(value as String)
            8 -> @Suppress("UNCHECKED_CAST") fragment.adapter.submitList(value as List<Any>)
            10 -> @Suppress("UNCHECKED_CAST") binding.attachmentList.setAttachments(value as List<AttachmentUI>)
            11 -> binding.secondText.text = (value as TeacherUI?)?.fullName.orEmpty()
            12 -> if (value != null) AlertDialog.Builder(fragment.requireContext()).setMessage(value as Int).setPositiveButton(android.R.string.ok, null).show()
            13 -> showSnackbarRes(binding.root, value as Int, false, 126)
        }
    }
}

/** Whether the response can be turned in, on the page's Turn in button, for as long as the page lives. */
class StateCollector(val fragment: SubmitAssignmentFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.canSubmit.collect { fragment.binding?.actionButton?.isEnabled = it }
    }
}

/** Whether the response can be turned in, on the response field, for as long as the page lives. */
class ItemCollector(val fragment: SubmitAssignmentFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.canSubmit.collect { fragment.binding?.etSubmissionResponse?.isEnabled = it }
    }
}

/** A question to the teacher: its message thread work is run, and its end told ([ResultHandler]). */
class EventCollector(val fragment: SubmitAssignmentFragment, continuation: Continuation<*>?) : suspend (String) -> Unit {
    override suspend fun invoke(question: String) {
        val workManager = fragment.fragmentValue.value as WorkManager
        val request = OneTimeWorkRequestBuilder<AssignmentMessageThreadWorker>().setInputData(workDataOf("message_id" to question)).build()
        workManager.enqueue(request)
        workManager.getWorkInfoByIdLiveData(request.id).observe(fragment.viewLifecycleOwner, ResultHandler(0, fragment))
    }
}
