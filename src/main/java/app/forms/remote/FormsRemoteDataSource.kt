package app.forms.remote

import android.net.Uri
import app.util.orZero
import com.branelor.api.models.PagingMeta
import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyAttributesDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.EmailVerificationBodyDataDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyAttributesDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationBodyDataDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormsResponseDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.OTPVerificationResponseDTO
import com.github.jasminb.jsonapi.JSONAPIDocument
import extensions.orFalse
import formsdomain.Form
import formsdomain.FormsPage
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
 * moved here with its forms list and e-mail check while the merged class can't compile. Each call's failure is [emptyResult].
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

    suspend fun getForms(
        ownerType: String,
        ownerId: Long,
        sort: String,
        page: Int,
        perPage: Int,
        search: String
    ): Any {
        val response: Hv.S_2<*>
        try {
            val api = primary as FormsApi
            response = api.getForms(
                ownerType, ownerId, sort, "SURVEY_STATUS_ACTIVE", page, perPage, "icon", search
            ) as Hv.S_2<*>
        } catch (e: Exception) {
            return emptyResult()
        }
        if (!response.a.j()) {
            return emptyResult()
        }
        val document = response.b as JSONAPIDocument<*>?
        val items = document?.get() as List<*>?
        val forms: List<Form> = items?.map { item ->
            val dto = item as FormsResponseDTO
            // Missing fields become empty strings rather than nulls.
            Form(
                dto.id ?: "",
                dto.name ?: "",
                dto.closeDate ?: "",
                dto.uniqueId ?: "",
                dto.brandId ?: "",
                dto.description ?: "",
                dto.icon?.whiteImageUrl ?: ""
            )
        } ?: emptyList()
        val links = document?.links
        val count = (document?.get() as List<*>?)?.size
        var total = count.orZero()
        // The last page number is read from the "page[number]" query parameter of the last link.
        var lastPage = 1
        if (links != null) {
            val last = links.last
            if (last != null) {
                val uri = Uri.parse(last.href)
                // An opaque URI has no query to read, so it is rejected with
                // IllegalStateException.
                if (uri.isOpaque) {
                    throw IllegalStateException()
                }
                val encodedQuery = uri.encodedQuery
                var pageValue: String? = null
                if (encodedQuery != null) {
                    val length = encodedQuery.length
                    var start = 0
                    while (true) {
                        val ampersand = encodedQuery.indexOf('&', start)
                        val end = if (ampersand != -1) ampersand else length
                        var separator = encodedQuery.indexOf('=', start)
                        // A parameter without '=' is read as a key with an empty value.
                        if (separator > end || separator == -1) {
                            separator = end
                        }
                        // The key is matched exactly and case-sensitively against the
                        // still-encoded query, so a percent-encoded "page%5Bnumber%5D" key is not
                        // found.
                        if (separator - start == 12 &&
                            encodedQuery.regionMatches(start, "page[number]", 0, 12, false)
                        ) {
                            // The value is taken raw, without URL decoding.
                            pageValue = if (separator == end) "" else encodedQuery.substring(separator + 1, end)
                            break
                        }
                        if (ampersand == -1) {
                            break
                        }
                        start = ampersand + 1
                    }
                }
                // A missing parameter means one page. An empty or non-numeric value makes toInt
                // throw NumberFormatException, and nothing here catches it.
                lastPage = pageValue?.toInt() ?: 1
            }
        }
        // Derives the item count from the last page number. With perPage 10, 3 items here and
        // lastPage 5, total is 5*10 - (10-3) = 43. With fewer than perPage items and lastPage 1,
        // total stays the count on this page.
        if (total < perPage) {
            if (lastPage > 1) {
                total = lastPage * perPage - (perPage - total)
            }
        } else {
            // A full page gives no count for the last page, so it is treated as full. With perPage
            // 10 and lastPage 5, total is 50.
            total = lastPage * perPage
        }
        val totalPages = PagingMeta(lastPage, total).totalPages
        return Success(FormsPage(totalPages, forms))
    }

    companion object {
        /**
         * Every failure path shares this GenericError failure.
         */
        @JvmStatic
        fun emptyResult(): ResultFailure = ResultFailure(GenericError)
    }
}
