// Stand-in for a merged class under its minified name, in the cases that the project makes: navigation's
// NavDeepLinkRequest (18: its uri, action and mime type), the real class; and WorkManager's OneTimeWorkRequest.Builder
// (made with the worker's class: C its spec, whose input data the caller sets, v builds the request).
package gs

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest

class c_2(val kind: Int, uri: Uri?, action: String?, mimeType: String?) : NavDeepLinkRequest(uri, action, mimeType) {
    private var workerClass: Class<out ListenableWorker>? = null

    @JvmField var C: Any? = null

    /** The work request builder's case; the code names no kind for it. */
    constructor(workerClass: Class<out ListenableWorker>) : this(0, null, null, null) {
        this.workerClass = workerClass
        C = T4.o_2()
    }

    fun v(): OneTimeWorkRequest = OneTimeWorkRequest.Builder(workerClass!!).setInputData((C as T4.o_2).e).build()
}
