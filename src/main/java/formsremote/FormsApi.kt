package formsremote

import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationResponseDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormsResponseDTO
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The forms v2 service: the active forms of an owner (a JSON:API list, page by page), and the e-mail check of an e-signature (a code sent to the e-mail, then that code checked). */
interface FormsApi {
    @GET("v2/forms")
    suspend fun getForms(
        @Query("owner_type") ownerType: String,
        @Query("owner_id") ownerId: Long,
        @Query("sort") sort: String,
        @Query("status") status: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") perPage: Int,
        @Query("include") include: String,
        @Query("search") search: String,
    ): Response<JSONAPIDocument<List<FormsResponseDTO>>>

    @POST("v2/forms/email_verifications")
    suspend fun verifyEmail(@Body body: EmailVerificationBodyDTO): Response<Any>

    @POST("v2/forms/otp_verifications")
    suspend fun verifyOtp(@Body body: OTPVerificationBodyDTO): Response<OTPVerificationResponseDTO>
}
