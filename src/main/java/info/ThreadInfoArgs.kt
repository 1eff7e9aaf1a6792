/*
 * Moves the thread id between a navigation Bundle and this data class. toBundle writes it under
 * "subscriptionId", and fromBundle reads it back, failing with IllegalArgumentException when the
 * key is absent or holds null.
 */
package info

import android.os.Bundle
import androidx.navigation.NavArgs

/** The legacy thread info page's argument: the thread's cid ("subscriptionId"). */
data class ThreadInfoArgs(val subscriptionId: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("subscriptionId", subscriptionId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThreadInfoArgs {
            bundle.classLoader = ThreadInfoArgs::class.java.classLoader
            // The key check comes first, so a missing key and a key holding null fail with
            // different messages.
            require(bundle.containsKey("subscriptionId")) { "Required argument \"subscriptionId\" is missing and does not have an android:defaultValue" }
            val subscriptionId = bundle.getString("subscriptionId")
                ?: throw IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value.")
            return ThreadInfoArgs(subscriptionId)
        }
    }
}
