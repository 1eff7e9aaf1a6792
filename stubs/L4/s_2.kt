// Stand-in for WorkManager (androidx.work) under its minified name: the real one it wraps; a is enqueue.
package L4

import androidx.work.WorkManager
import androidx.work.WorkRequest

class s_2(@JvmField val workManager: WorkManager) {
    fun a(request: WorkRequest) {
        workManager.enqueue(request)
    }
}
