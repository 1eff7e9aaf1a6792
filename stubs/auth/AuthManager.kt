// Stand-in for the FusionAuth sign-in that the app's AuthManager wraps (no sign-in service here): it signs the
// user in at the local backend's token endpoint (backend.LocalBackend) and hands back the tokens.
package auth

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class AuthManager(context: Context) {
    /** The sign-in server: the setting `branelor.backend.url` when given (the local backend sets it). */
    val config: String = System.getProperty("branelor.backend.url") ?: "https://id.schoolapp.example/"
    /** The sign-in state: null before, the tokens ([AuthState]) once signed in, [AuthCancelledState] once cancelled. */
    val state = MutableStateFlow<Any?>(null)
    /** Failures of the signed-in session (a refused token); the main screen shows the session-expired error. */
    val authErrors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    private val client = OkHttpClient()

    suspend fun signIn(username: String): AuthState = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(config.trimEnd('/') + "/oauth2/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", username).build())
            .build()
        client.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "sign-in failed: HTTP ${response.code}" }
            val json = JSONObject(response.body!!.string())
            AuthState(json.getString("access_token"), json.getString("refresh_token")).also { state.value = it }
        }
    }
}
