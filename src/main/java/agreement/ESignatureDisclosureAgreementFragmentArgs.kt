/*
 * Carries the disclosure agreement page's navigation arguments and converts them to and from a
 * Bundle under fixed keys. form is required and must not be null, while either question value may
 * be absent.
 */
package agreement

import android.os.Bundle
import androidx.navigation.NavArgs
import com.branelor.forms.ui.models.FormItemUI

/** The disclosure agreement page's navigation arguments: the e-signature question (id, position) and its form. */
class ESignatureDisclosureAgreementFragmentArgs(
    val questionId: String?,
    val questionPosition: String?,
    val form: FormItemUI,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("questionId", questionId)
        putString("questionPosition", questionPosition)
        putSerializable("form", form)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ESignatureDisclosureAgreementFragmentArgs {
            // The class loader lets the bundle rebuild the serialized FormItemUI from this app's
            // classes.
            bundle.classLoader = ESignatureDisclosureAgreementFragmentArgs::class.java.classLoader
            // A missing form key and a stored null form both throw IllegalArgumentException, while
            // absent question keys simply read as null.
            require(bundle.containsKey("form")) { "Required argument \"form\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            val form = bundle.getSerializable("form") as FormItemUI?
                ?: throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
            return ESignatureDisclosureAgreementFragmentArgs(bundle.getString("questionId"), bundle.getString("questionPosition"), form)
        }
    }
}
