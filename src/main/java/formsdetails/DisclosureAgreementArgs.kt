/*
 * Rebuilds the disclosure page's arguments from a navigation bundle. The form is required and must
 * not be null, while the question id and position may be absent and then come back null.
 */
package formsdetails

import android.os.Bundle
import androidx.navigation.NavArgs
import com.branelor.media.formsv2.details.models.FormV2UI

/** The forms v2 disclosure page's navigation arguments: the e-signature question (id, position) and its form. */
class DisclosureAgreementArgs(
    val questionId: String?,
    val questionPosition: String?,
    val form: FormV2UI,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisclosureAgreementArgs {
            // The class loader is set first so that the serialized form can be read back out of
            // the bundle.
            bundle.classLoader = DisclosureAgreementArgs::class.java.classLoader
            // A missing "form" key and a stored null fail with different messages, and both throw
            // IllegalArgumentException.
            require(bundle.containsKey("form")) { "Required argument \"form\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            val form = bundle.getSerializable("form") as FormV2UI?
                ?: throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
            return DisclosureAgreementArgs(bundle.getString("questionId"), bundle.getString("questionPosition"), form)
        }
    }
}
