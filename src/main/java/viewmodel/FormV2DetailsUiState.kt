/*
 * Rebuilds the details page's navigation arguments from a Bundle, which must hold a non-null
 * serialized FormV2UI under "form".
 */
package viewmodel

import android.os.Bundle
import androidx.navigation.NavArgs
import com.branelor.media.formsv2.details.models.FormV2UI

/** The forms v2 details page's navigation arguments: the form it shows. */
class FormV2DetailsUiState(val form: FormV2UI) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormV2DetailsUiState {
            // Set before reading, so the serialized FormV2UI is resolved with this class's loader.
            bundle.classLoader = FormV2DetailsUiState::class.java.classLoader
            // A missing key and a stored null both throw IllegalArgumentException, each with its
            // own message.
            require(bundle.containsKey("form")) { "Required argument \"form\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            val form = bundle.getSerializable("form") as FormV2UI?
                ?: throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
            return FormV2DetailsUiState(form)
        }
    }
}
