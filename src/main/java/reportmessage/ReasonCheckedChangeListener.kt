package reportmessage

import android.widget.RadioGroup
import com.branelor.chat.ui.ReportMessageFragment

/** The report page's reasons: the radio button checked gives the fragment its reason. */
class ReasonCheckedChangeListener(private val fragment: ReportMessageFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val index = group.indexOfChild(group.findViewById(checkedId))
        if (index >= 0) fragment.onReasonSelected(ReportReason.entries[index])
    }
}
