/*
 * Declares the chat backend's HTTP endpoints for Retrofit: channels, members, broadcasts,
 * moderation reports, message deletion, user upsert and user tokens. Every call is a suspend
 * function returning Response, so HTTP error statuses come back as a Response for the caller to
 * check rather than as an exception. Paths begin with a slash, so they resolve against the host
 * root of the base URL rather than any path it carries.
 */
package app.messages.remote

import com.branelor.global.messages.provider.repository.remote.api.models.AutoTranslateDTO
import com.branelor.global.messages.provider.repository.remote.api.models.ChatUpsertUserBody
import com.branelor.global.messages.provider.repository.remote.api.models.ChatUserTokenDataDTO
import com.branelor.global.messages.provider.repository.remote.api.models.CreateChannelRequestDTO
import com.branelor.global.messages.provider.repository.remote.api.models.CreateChannelResponseDTO
import com.branelor.global.messages.provider.repository.remote.api.models.MemberListDTO
import com.branelor.global.messages.provider.repository.remote.api.models.ReportMessageRequestDTO
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ChatApi {

    /**
     * Uses the same request DTO as createChannel, so one body type serves both creating and
     * updating a channel.
     */
    @PATCH("/api/v1/chat/channels/{channel_id}")
    suspend fun updateChannel(
        @Path("channel_id") channelId: String,
        @Body request: CreateChannelRequestDTO,
    ): Response<Unit>

    @POST("/api/v1/chat/channels")
    suspend fun createChannel(@Body request: CreateChannelRequestDTO): Response<CreateChannelResponseDTO>

    /**
     * Sent as a multipart request; the caller assembles every part, and Retrofit writes them in
     * list order.
     */
    @Multipart
    @POST("/api/v1/chat/broadcasts")
    suspend fun sendBroadcast(
        @Part body: List<MultipartBody.Part>,
    ): Response<Unit>

    @HTTP(method = "DELETE", path = "/api/v1/chat/channels/{channel_id}/members", hasBody = true)
    suspend fun removeMembers(
        @Path("channel_id") channelId: String,
        @Body request: MemberListDTO,
    ): Response<Unit>

    /**
     * Same path as removeMembers; the HTTP method alone decides whether members are added or
     * removed.
     */
    @POST("/api/v1/chat/channels/{channel_id}/members")
    suspend fun addMembers(
        @Path("channel_id") channelId: String,
        @Body request: MemberListDTO,
    ): Response<Unit>

    @PATCH("/api/v1/chat/moderation_reports/{id}/withdraw")
    suspend fun withdrawReport(@Path("id") reportId: Int): Response<Unit>

    /**
     * Targets a single member of the channel and sends the auto-translate setting as a PUT body.
     */
    @PUT("/api/v1/chat/channels/{channel_id}/members/{member_id}")
    suspend fun updateAutoTranslate(
        @Path("channel_id") channelId: String,
        @Path("member_id") memberId: String,
        @Body autoTranslate: AutoTranslateDTO,
    ): Response<Unit>


    @DELETE("/api/v1/chat/channels/{channel_id}")
    suspend fun deleteChannel(@Path("channel_id") channelId: String): Response<Unit>

    @DELETE("/api/v1/chat/messages/{message_id}")
    suspend fun deleteMessage(@Path("message_id") messageId: String): Response<Unit>

    @POST("/api/v1/chat/moderation_reports")
    suspend fun reportMessage(
        @Body reportMessageRequestDTO: ReportMessageRequestDTO,
    ): Response<Unit>

    @PUT("/api/v1/chat/upsert_users")
    suspend fun upsertUsers(
        @Body chatUpsertUserBody: ChatUpsertUserBody
    ): Response<Unit>

    /**
     * Sent as a POST with no body to obtain the user's tokens.
     */
    @POST("/api/v1/chat/user_tokens")
    suspend fun getUserTokens(): Response<ChatUserTokenDataDTO>
}
