/*
 * Rebuilds the form details page's argument from a Bundle: it requires a "form" key, reads that as
 * a serializable FormItemUI and rejects a null value.
 */
package formdetails

import android.os.Bundle
import androidx.navigation.NavArgs
import com.branelor.forms.ui.models.FormItemUI

/** The form details page's navigation argument: the form it shows (required). */
class RoomsFormsDetailsFragmentArgs(val form: FormItemUI) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomsFormsDetailsFragmentArgs {
            // This is set before reading, so that the serialized form's class resolves with this
            // app's class loader.
            bundle.classLoader = RoomsFormsDetailsFragmentArgs::class.java.classLoader
            require(bundle.containsKey("form")) { "Required argument \"form\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            val form = bundle.getSerializable("form") as FormItemUI?
                ?: throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
            return RoomsFormsDetailsFragmentArgs(form)
        }
    }
}
