package textwatchers

import android.text.Editable
import android.text.TextWatcher
import com.branelor.chat.ui.ReportMessageFragment

/** Text watchers of the legacy chat pages; kind 4, the report page's comment, counts its characters. */
class ReportTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        (target as ReportMessageFragment).updateCharacterCount(s?.length ?: 0)
    }
}
