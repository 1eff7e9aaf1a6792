/*
 * Inflates the dining layout and collects its views into one holder, so the page reads each view
 * from a field instead of looking it up again. inflate builds the root first, then resolves every
 * child id against that root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.media.dining.R
import com.google.android.material.appbar.MaterialToolbar

/** The dining page's binding: the toolbar, the day's menus, the shown menu's meals and the empty text. */
class AssignmentFragmentBinding(
    val root: LinearLayout,
    val toolbar: MaterialToolbar,
    val nsvDining: NestedScrollView,
    val clDiningFragmentDetails: LinearLayout,
    val tvDiningFragmentBreakfastLabel: TextView,
    val tvDiningFragmentBreakfast: TextView,
    val tvDiningFragmentLunchLabel: TextView,
    val tvDiningFragmentLunch: TextView,
    val tvDiningFragmentDinnerLabel: TextView,
    val tvDiningFragmentDinner: TextView,
    val verticalSeparator: View,
    val rvDiningFragment: RecyclerView,
    val tvDiningFragmentNoPosts: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AssignmentFragmentBinding {
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            val root = inflater.inflate(R.layout.fragment_dining, parent, attachToParent) as LinearLayout
            // T is inferred from the constructor parameter that each call fills; a missing id
            // throws with the resource name, such as the name of R.id.toolbar.
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The arguments are positional and must follow the constructor's order; views of the
            // same type, such as a label and its value TextView, would swap without a compile
            // error.
            return AssignmentFragmentBinding(
                root, find(R.id.toolbar), find(R.id.nsv_dining), find(R.id.cl_dining_fragment_details),
                find(R.id.tv_dining_fragment_breakfast_label), find(R.id.tv_dining_fragment_breakfast),
                find(R.id.tv_dining_fragment_lunch_label), find(R.id.tv_dining_fragment_lunch),
                find(R.id.tv_dining_fragment_dinner_label), find(R.id.tv_dining_fragment_dinner),
                find(R.id.vertical_separator), find(R.id.rv_dining_fragment), find(R.id.tv_dining_fragment_no_posts),
            )
        }
    }
}
