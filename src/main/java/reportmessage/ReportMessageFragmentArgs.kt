/*
 * Carries the report page's one navigation argument, the reported message, to and from a Bundle
 * under the key "message"; toBundle stores it as a Serializable.
 */
package reportmessage

import android.os.Bundle
import androidx.navigation.NavArgs
import com.branelor.chat.ui.models.MessageUI

/** The report page's argument: the message reported ("message"). */
data class ReportMessageFragmentArgs(val message: MessageUI) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("message", message) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportMessageFragmentArgs {
            // The class loader is set before reading so that the serialized MessageUI can be
            // resolved.
            bundle.classLoader = ReportMessageFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException here; a key present but holding null
            // passes and fails on the next check.
            require(bundle.containsKey("message")) { "Required argument \"message\" is missing and does not have an android:defaultValue" }
            val message = bundle.getSerializable("message") as MessageUI?
                ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            return ReportMessageFragmentArgs(message)
        }
    }
}
