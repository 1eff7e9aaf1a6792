/*
 * Navigation from the rooms forms page to a form's details, which carries the form serialized
 * under the key "form".
 */
package formlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.app.R
import com.branelor.forms.ui.models.FormItemUI

/** Rooms forms page → the details of [form]. */
data class FormDetailsDirection(val form: FormItemUI) : NavDirections {
    override val actionId: Int = R.id.action_rooms_forms_to_form_detail
    override val arguments: Bundle = Bundle().apply { putSerializable("form", form) }
}
