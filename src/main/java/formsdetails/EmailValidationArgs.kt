package formsdetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** The e-mail check page's navigation arguments: the form whose e-signature the e-mail is checked for. */
class EmailValidationArgs(val formId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailValidationArgs {
            bundle.classLoader = EmailValidationArgs::class.java.classLoader
            require(bundle.containsKey("formId")) { "Required argument \"formId\" is missing and does not have an android:defaultValue" }
            val formId = bundle.getString("formId")
                ?: throw IllegalArgumentException("Argument \"formId\" is marked as non-null but was passed a null value.")
            return EmailValidationArgs(formId)
        }
    }
}
