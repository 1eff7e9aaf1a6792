package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.branelor.submit.R

/** View binding of a file's row on the submit assignment page (R.layout.assignment_item): its name. */
class AssignmentItemBinding(@JvmField val root: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AssignmentItemBinding =
            AssignmentItemBinding(inflater.inflate(R.layout.assignment_item, parent, attachToParent) as TextView)
    }
}
