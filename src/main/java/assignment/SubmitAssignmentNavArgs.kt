/*
 * Rebuilds the submit assignment page's arguments from a navigation Bundle, setting its class
 * loader before the read.
 */
package assignment

import android.os.Bundle
import androidx.navigation.NavArgs

/** The submit assignment page's arguments: the assignment's id ("assignment"). */
data class SubmitAssignmentNavArgs(val assignment: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmitAssignmentNavArgs {
            bundle.classLoader = SubmitAssignmentNavArgs::class.java.classLoader
            // An absent "assignment" string throws IllegalArgumentException with this message.
            return SubmitAssignmentNavArgs(requireNotNull(bundle.getString("assignment")) { "Required argument \"assignment\" is missing" })
        }
    }
}
