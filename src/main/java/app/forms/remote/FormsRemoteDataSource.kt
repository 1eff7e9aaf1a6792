package app.forms.remote

import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyAttributesDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyDataDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyAttributesDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyDataDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationResponseDTO
import extensions.orFalse
import formsdomain.OtpVerification
import formsmapping.FormsMultipartDataMapper
import formsremote.FormsApi
import formsremote.FormsMapper
import Hv.a
import Hv.b
import Hv.j
import result.GenericError
import result.ResultFailure
import result.Success

/**
 * The forms v2 remote data source: MultiRoleHandler's kind 15 (the forms API, its mapper and the multipart mapper),
 * moved here with its e-mail check while the merged class can't compile. Each call's failure is [emptyResult].
 */
class FormsRemoteDataSource {

    @JvmField
    var kind: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    constructor(formsApi: FormsApi, formsMapper: FormsMapper, formsMultipartDataMapper: FormsMultipartDataMapper) {
        kind = 15
        primary = formsApi
        secondary = formsMapper
        tertiary = formsMultipartDataMapper
    }

    suspend fun verifyEmail(email: String, code: String): Any {
        val response: Hv.S_2<*>
        try {
            val api = primary as FormsApi
            val data = EmailVerificationBodyDTO(
                EmailVerificationBodyDataDTO(
                    EmailVerificationBodyAttributesDTO(email, code)
                )
            )
            response = api.verifyEmail(data) as Hv.S_2<*>
        } catch (e: Exception) {
            // Any exception, unsuccessful status or missing body becomes the same GenericError
            // failure, so callers cannot tell a network error from a rejected code.
            return emptyResult()
        }
        if (!response.a.j()) {
            return emptyResult()
        }
        val body = response.b ?: return emptyResult()
        return Success(body)
    }

    suspend fun verifyOtp(email: String, code: String): Any {
        val response: Hv.S_2<*>
        try {
            val api = primary as FormsApi
            val data = OTPVerificationBodyDTO(
                OTPVerificationBodyDataDTO(
                    OTPVerificationBodyAttributesDTO(email, code)
                )
            )
            response = api.verifyOtp(data) as Hv.S_2<*>
        } catch (e: Exception) {
            return emptyResult()
        }
        if (!response.a.j()) {
            return emptyResult()
        }
        val body = response.b as OTPVerificationResponseDTO? ?: return emptyResult()
        // A missing success flag reads as false.
        return Success(OtpVerification(body.success.orFalse()))
    }

    companion object {
        /**
         * Every failure path shares this GenericError failure.
         */
        @JvmStatic
        fun emptyResult(): ResultFailure = ResultFailure(GenericError)
    }
}
