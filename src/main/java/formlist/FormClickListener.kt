package formlist

import android.view.View
import com.branelor.forms.ui.models.FormItemUI
import formmodels.FormStatus

// The forms tabs' row click, case 22 of the merged click listener app.ui.callbacks.ClickDispatcher (which doesn't
// compile yet), moved out of it.

/** A form's row click: [target] is the form, [payload] its row. */
class FormClickListener(val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
                val f = target as FormItemUI
                val p = payload as FormsPayload
                // Only PENDING forms open details; clicks on forms in any other status are
                // ignored.
                if (f.responseStatus === FormStatus.PENDING) {
                    p.viewModel.navigate(FormDetailsDirection(f))
                }
    }
}
