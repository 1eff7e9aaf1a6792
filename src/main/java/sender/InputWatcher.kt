package sender

import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import picker.PickerController

/** Once the sender box's text field is attached to its layout, each change of its text updates [controller]'s state. */
class InputWatcher(private val controller: PickerController) : TextInputLayout.OnEditTextAttachedListener {
    override fun onEditTextAttached(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.doAfterTextChanged { controller.updateState() }
        controller.updateState()
    }
}
