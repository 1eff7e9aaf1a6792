package picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

/**
 * The sender box's input state: its text field ([textInputLayout]) and the documents' and images' lists. The field's end
 * icon sends what is in the box to [listener]; [updateState] shows that icon only while there is something to send
 * (text that is not blank, or a list of attachments shown).
 */
class PickerController {
    var textInputLayout: TextInputLayout? = null
    var documentsView: RecyclerView? = null
    var imagesView: RecyclerView? = null
    var listener: ((Any?) -> Any?)? = null

    fun updateState() {
        val layout = textInputLayout ?: return
        val text = layout.editText?.text
        layout.isEndIconVisible = documentsView?.visibility == View.VISIBLE || imagesView?.visibility == View.VISIBLE ||
            (text != null && !text.isBlank())
    }
}
