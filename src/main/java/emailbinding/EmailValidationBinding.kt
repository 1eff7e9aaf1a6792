package emailbinding

import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.branelor.core.ui.customviews.OtpView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/** The e-mail check page's binding: the views of its layout that the page keeps. */
class EmailValidationBinding(
    val root: ConstraintLayout,
    val clMainEmailContent: ConstraintLayout,
    val ivClearButton: AppCompatImageButton,
    val btnBack: Button,
    val tvResendButton: MaterialButton,
    val vPinVerificationLoader: ConstraintLayout,
    val etAnswer: TextInputEditText,
    val ivEmailIcon: ImageView,
    val otpView: OtpView,
    val btnSubmitEmail: MaterialButton,
    val toolbar: ConstraintLayout,
)
