/*
 * Navigation actions from the class page, each a NavDirections value whose action id picks the
 * graph action and whose bundle carries its one argument under a fixed key. Because they are data
 * classes, two directions with equal arguments compare equal.
 */
package navgraph

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.app.R
import com.branelor.forms.ui.models.FormItemUI
import com.branelor.materials.documents.ui.models.DocumentOptions

/** Class page → the details of the document [documentId]. */
data class ClassDetailToDocumentDetails(val documentId: String) : NavDirections {
    override val actionId: Int = R.id.action_class_detail_to_document_details
    /**
     * The id travels as a string under "documentId"; the bundle is built once, when the directions
     * object is made.
     */
    override val arguments: Bundle = Bundle().apply { putString("documentId", documentId) }
}

/** Class page → the options of [documentOptions]. */
data class ClassDetailToDocumentOptions(val documentOptions: DocumentOptions) : NavDirections {
    override val actionId: Int = R.id.action_class_detail_to_document_options
    override val arguments: Bundle = Bundle().apply { putSerializable("documentOptions", documentOptions) }
}

/** Class page → the details of [form]. */
data class ClassDetailToFormDetail(val form: FormItemUI) : NavDirections {
    override val actionId: Int = R.id.action_class_detail_to_form_detail
    override val arguments: Bundle = Bundle().apply { putSerializable("form", form) }
}
