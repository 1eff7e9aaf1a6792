// Stand-in for Google Play services' app set ID client under its minified name (play-services-appset; an ad service,
// not rebuilt here): getAppSetIdInfo gives this app's set ID, one random ID kept for the process.
package tj

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class e_2 {
    fun getAppSetIdInfo(): Task<String> = Tasks.forResult(appSetId)

    private companion object {
        val appSetId: String = UUID.randomUUID().toString()
    }
}
