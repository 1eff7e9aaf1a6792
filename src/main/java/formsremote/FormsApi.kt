package formsremote

import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationResponseDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormsResponseDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormElementDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.SubmitFormResponse
import okhttp3.MultipartBody
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

/** The forms v2 service: the active forms of an owner (a JSON:API list, page by page), a form's elements (with what
 * [getFormElements]' include names), a form's answers submitted (multipart parts, with the form's unique id), and the e-mail check of an e-signature (a code sent to the e-mail, then that code checked). */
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

    @GET("v2/forms/{form_id}/form_elements")
    suspend fun getFormElements(
        @Path("form_id") formId: String,
        @Query("include") include: String,
    ): Response<JSONAPIDocument<List<FormElementDTO>>>

    @Multipart
    @POST("v2/forms/{form_id}/submissions")
    suspend fun submitForm(
        @Path("form_id") formId: String,
        @Query("unique_id") uniqueId: String,
        @Part parts: List<MultipartBody.Part>,
    ): Response<SubmitFormResponse>
}
