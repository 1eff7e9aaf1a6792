package watchers

import android.text.Editable
import android.text.TextWatcher
import com.branelor.submit.assignment.SubmitAssignmentFragment

/** The submit assignment page's response field (kind 8): each change is the view model's response. */
class ResponseTextWatcher(val fragment: SubmitAssignmentFragment, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.setResponse(s?.toString().orEmpty())
    }
}
