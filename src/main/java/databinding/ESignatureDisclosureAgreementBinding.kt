package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * View binding of the e-signature disclosure agreement layout: the root, the close button, the divider and the sign
 * button. The kind tells which layout the binding was made for.
 */
class ESignatureDisclosureAgreementBinding(
    @JvmField val layout: ConstraintLayout,
    @JvmField val close: AppCompatImageButton,
    @JvmField val divider: View,
    @JvmField val sign: MaterialButton,
    @JvmField val kind: Int,
) {
    /** The close and sign buttons under the names the forms v2 disclosure page reads. */
    val btnBack: AppCompatImageButton get() = close
    val btnDisclose: MaterialButton get() = sign
}
