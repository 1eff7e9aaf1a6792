/*
 * Moves a thread's cid through Navigation bundles: toBundle writes it under "threadId" and
 * fromBundle reads it back, so both sides must use that same key.
 */
package app.chat.thread

import android.os.Bundle
import androidx.navigation.NavArgs

/** The thread members page's argument: the thread's cid ("threadId", "type:id"). */
data class ThreadArgs(val threadId: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("threadId", threadId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThreadArgs {
            bundle.classLoader = ThreadArgs::class.java.classLoader
            // A missing key throws instead of building arguments with a null cid.
            val threadId = bundle.getString("threadId")
                ?: throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            return ThreadArgs(threadId)
        }
    }
}
