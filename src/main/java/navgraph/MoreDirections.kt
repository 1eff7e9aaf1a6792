package navgraph

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.app.R
import com.branelor.media.formsv2.details.models.FormV2UI

/** More tab → the secondary navigation page, with the "secondary_nav" content source. */
class MoreToSecondaryNavContent : NavDirections {
    override val actionId: Int = R.id.action_more_to_secondary_nav
    override val arguments: Bundle = Bundle().apply { putString("source", "secondary_nav") }
}

/** More tab → a section page. */
class MoreToSectionScreen : NavDirections {
    override val actionId: Int = R.id.action_more_to_section
    override val arguments: Bundle = Bundle()
}

/** More tab → the details of [form]. */
data class MoreToFormV2Detail(val form: FormV2UI) : NavDirections {
    override val actionId: Int = R.id.action_more_to_form_v2_detail
    override val arguments: Bundle = Bundle().apply { putSerializable("form", form) }
}
