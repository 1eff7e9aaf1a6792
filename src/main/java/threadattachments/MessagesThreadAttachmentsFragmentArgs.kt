/*
 * Carries the thread id to the thread attachments page in a navigation Bundle under the key
 * "threadId". toBundle writes that key and fromBundle reads it back.
 */
package threadattachments

import android.os.Bundle
import androidx.navigation.NavArgs

/** The thread attachments page's argument: the thread's cid ("threadId"). */
data class MessagesThreadAttachmentsFragmentArgs(val threadId: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("threadId", threadId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadAttachmentsFragmentArgs {
            // The bundle's class loader is set to this class's before any value is read.
            bundle.classLoader = MessagesThreadAttachmentsFragmentArgs::class.java.classLoader
            // A missing key and a stored null both throw IllegalArgumentException, so a page
            // opened without the argument fails at once.
            require(bundle.containsKey("threadId")) { "Required argument \"threadId\" is missing and does not have an android:defaultValue" }
            val threadId = bundle.getString("threadId")
                ?: throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
            return MessagesThreadAttachmentsFragmentArgs(threadId)
        }
    }
}
