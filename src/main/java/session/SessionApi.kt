package session

import model.RemoteConfig
import retrofit2.http.GET

/** The rooms API calls the start makes. */
interface SessionApi {
    @GET("v1/session")
    suspend fun session(): SessionDTO

    @GET("v1/remote-config")
    suspend fun remoteConfig(): RemoteConfig
}

data class SessionDTO(
    val signedIn: Boolean,
    val mustAcceptTerms: Boolean,
    val locale: String,
    val guardian: Boolean
)
