package formsremote

import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The forms v2 service: the e-mail check of an e-signature (a code sent to the e-mail, then that code checked). */
interface FormsApi {
    @POST("v2/forms/email_verifications")
    suspend fun verifyEmail(@Body body: EmailVerificationBodyDTO): Response<Any>

    @POST("v2/forms/otp_verifications")
    suspend fun verifyOtp(@Body body: OTPVerificationBodyDTO): Response<OTPVerificationResponseDTO>
}
