/*
 * Inflates the forms v2 details layout and resolves its root and eleven child views into fields
 * once, so the page can use them without further lookups.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.app.R
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.WaitProgress

/** The forms v2 details page's binding: the views of its layout that the page keeps. */
class FormV2DetailsBinding(
    val root: LinearLayout,
    val viewlButtonBack: ImageButton,
    val tvHeaderTitle: TextView,
    val ivTemporalSave: ImageView,
    val formsDetailsContainer: LinearLayout,
    val tvFormTitle: TextView,
    val closeDateLayout: LinearLayout,
    val tvCloseDateContent: TextView,
    val tvFormDescription: ExpandableTextView,
    val saveMessageIndicator: TextView,
    val rvForms: RecyclerView,
    val wait: WaitProgress,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FormV2DetailsBinding {
            // The layout's root must be a LinearLayout, or this cast throws.
            val root = inflater.inflate(R.layout.fragment_form_v2_details, parent, attachToParent) as LinearLayout
            // Each lookup fails fast: a missing id throws NullPointerException naming the
            // resource.
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The arguments are positional and must follow the constructor's order; tvHeaderTitle
            // and tvFormTitle, for example, are both TextViews, so swapping their ids compiles but
            // shows the wrong views.
            return FormV2DetailsBinding(
                root, find(R.id.viewl_button_back), find(R.id.tv_header_title), find(R.id.iv_temporal_save),
                find(R.id.forms_details_container), find(R.id.tv_form_title), find(R.id.close_date_layout),
                find(R.id.tv_close_date_content), find(R.id.tv_form_description), find(R.id.save_message_indicator),
                find(R.id.rv_forms), find(R.id.wait),
            )
        }
    }
}
