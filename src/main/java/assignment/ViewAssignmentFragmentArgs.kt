/*
 * Holds the assignmentId navigation argument and rebuilds it from a Bundle, rejecting both a
 * missing key and a null value with IllegalArgumentException.
 */
package assignment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewAssignmentFragmentArgs(
    val assignmentId: String
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers call fromBundle directly on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewAssignmentFragmentArgs {
            // Setting this class's loader before reading lets the bundle unparcel its contents.
            bundle.classLoader = ViewAssignmentFragmentArgs::class.java.classLoader
            val assignmentId : String
            // A missing key and a key mapped to null are told apart and get different messages.
            if (!bundle.containsKey("assignmentId")) {
                throw IllegalArgumentException("Required argument \"assignmentId\" is missing and does not have an android:defaultValue")
            } else {
                assignmentId = bundle.getString("assignmentId")
                    ?: throw IllegalArgumentException("Argument \"assignmentId\" is marked as non-null but was passed a null value.")
            }
            return ViewAssignmentFragmentArgs(assignmentId)
        }
    }
}
