/*
 * Inflates the assignment page's layout and binds its views: inflate casts the inflated root to
 * LinearLayout, then looks up each child view by id through the local find helper. If any id is
 * absent, it throws a NullPointerException with that id's resource name.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.branelor.submit.R
import com.google.android.material.appbar.MaterialToolbar

/** The assignment page's binding: the toolbar, the assignment's title and description, the response and its button. */
class ViewAssignmentBinding(
    val root: LinearLayout,
    val toolbar: MaterialToolbar,
    val tvAssignmentTitle: TextView,
    val tvAssignmentDescription: TextView,
    val etAssignmentResponse: EditText,
    val btnAssignmentSubmit: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewAssignmentBinding {
            // When attachToParent is true, inflate returns the parent rather than the layout's
            // root, so this cast then needs the parent to be a LinearLayout.
            val root = inflater.inflate(R.layout.fragment_view_assignment, parent, attachToParent) as LinearLayout
            // Each call's T is inferred from the constructor parameter it fills.
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ViewAssignmentBinding(
                root, find(R.id.toolbar), find(R.id.tv_assignment_title), find(R.id.tv_assignment_description),
                find(R.id.et_assignment_response), find(R.id.btn_assignment_submit),
            )
        }
    }
}
