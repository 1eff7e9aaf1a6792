/*
 * Fetches metadata for one chat audience member through Retrofit, addressed by a numeric client id
 * and a string user id.
 */
package app.messages.remote

import com.branelor.global.messages.provider.repository.remote.api.models.BranelorUserMetadataDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ChatAudienceApi {
    @GET("/v2/clients/{client_id}/chat/audiences/{user_id}")
    suspend fun getAudienceMetadata(
        @Path("client_id") clientId: Int,
        @Path("user_id") userId: String
    ): Response<BranelorUserMetadataDTO>
}
