/*
 * Wraps the forms v2 API calls for e-mail and OTP verification, the active forms list, form
 * submission and a form's elements, returning either Success with the result or the shared
 * GenericError failure, typed as Any. The constructor places the API, the forms mapper and the
 * multipart mapper in the untyped primary, secondary and tertiary fields, and the methods cast
 * them back where they use them. Every method follows the same path: build the request and call
 * the API inside a try, check the response with a.j(), then read and map its body. getForms also
 * derives a page count from the last paging link, and getFormElements numbers the questions and
 * picks an element class for each DTO.
 */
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
import com.branelor.media.formsv2.provider.repository.remote.api.models.FormElementDTO
import com.branelor.media.formsv2.provider.repository.remote.api.models.SubmitFormResponse
import com.github.jasminb.jsonapi.JSONAPIDocument
import formsdomain.DateTimeElement
import formsdomain.EmailElement
import formsdomain.FileUploadElement
import formsdomain.FormElement
import formsdomain.FormSubmission
import formsdomain.MultipleChoiceDropdownElement
import formsdomain.MultipleChoiceElement
import formsdomain.PhoneNumberElement
import formsdomain.ScaleElement
import formsdomain.SectionElement
import formsdomain.SignatureElement
import formsdomain.SingleChoiceDropdownElement
import formsdomain.SingleChoiceElement
import limits.isValidLimit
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
 * moved here with its forms list, a form's elements, its submission and the e-mail check while the merged class can't compile. Each call's failure is [emptyResult].
 */
class FormsRemoteDataSource {

    /**
     * Role number of the merged class; the constructor shown sets it to 15.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Holds the FormsApi; each method casts it back inside its try, so a value of another type
     * ends that call with emptyResult instead of throwing.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the FormsMapper given to the constructor.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the FormsMultipartDataMapper that submitForm casts back to turn a submission into
     * multipart parts.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * The three arguments go to primary, secondary and tertiary in this order, and the methods
     * rely on that order when they cast.
     */
    constructor(formsApi: FormsApi, formsMapper: FormsMapper, formsMultipartDataMapper: FormsMultipartDataMapper) {
        kind = 15
        primary = formsApi
        secondary = formsMapper
        tertiary = formsMultipartDataMapper
    }

    /**
     * Sends the e-mail and code inside the nested data and attributes body, and returns Success
     * holding the raw response body, or emptyResult.
     */
    suspend fun verifyEmail(email: String, code: String): Any {
        val response: Hv.S_2<*>
        try {
            val api = primary as FormsApi
            val data = EmailVerificationBodyDTO(
                EmailVerificationBodyDataDTO(
                    EmailVerificationBodyAttributesDTO(email, code)
                )
            )
            // The cast to Hv.S_2 is inside the try, so a response of another type also ends in
            // emptyResult.
            response = api.verifyEmail(data) as Hv.S_2<*>
        } catch (e: Exception) {
            // Any exception, unsuccessful status or missing body becomes the same GenericError
            // failure, so callers cannot tell a network error from a rejected code.
            return emptyResult()
        }
        if (!response.a.j()) {
            return emptyResult()
        }
        // A null body counts as a failure, so a Success from this method never holds null.
        val body = response.b ?: return emptyResult()
        return Success(body)
    }

    /**
     * Follows the same flow as verifyEmail with the OTP body classes, except that the body is cast
     * to OTPVerificationResponseDTO and reduced to an OtpVerification carrying only its success
     * flag.
     */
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

    /**
     * Requests one page of active forms for the owner, sort and search, maps each JSON:API item to
     * a Form, and returns Success of a FormsPage that pairs those forms with a page count derived
     * from the last paging link.
     */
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
            // The status and the "icon" argument are fixed here, so callers choose only the owner,
            // sort, paging and search.
            response = api.getForms(
                ownerType, ownerId, sort, "SURVEY_STATUS_ACTIVE", page, perPage, "icon", search
            ) as Hv.S_2<*>
        } catch (e: Exception) {
            return emptyResult()
        }
        if (!response.a.j()) {
            return emptyResult()
        }
        // With a null document or data list, the forms list is empty and there are no links, so
        // lastPage stays 1.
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
        // count reads the same data list as items, so it equals the number of forms mapped for
        // this page.
        val count = (document?.get() as List<*>?)?.size
        var total = count.orZero()
        // The last page number is read from the "page[number]" query parameter of the last link.
        var lastPage = 1
        if (links != null) {
            val last = links.last
            if (last != null) {
                // Only links.last is read; no other entry of links affects the page count.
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
                    // Each pass reads one '&'-separated parameter starting at start. For the query
                    // page%5Bnumber%5D=5&page%5Bsize%5D=10 the first pass finds '&' at 18 and '='
                    // at 16. The key substring(0, 16) decodes to page[number], and the value
                    // substring(17, 18) is "5", so lastPage becomes 5.
                    while (true) {
                        val ampersand = encodedQuery.indexOf('&', start)
                        val end = if (ampersand != -1) ampersand else length
                        var separator = encodedQuery.indexOf('=', start)
                        // A parameter without '=' is read as a key with an empty value.
                        if (separator > end || separator == -1) {
                            separator = end
                        }
                        // The key is URL-decoded and then matched exactly and case-sensitively,
                        // so a percent-encoded "page%5Bnumber%5D" key is found as well.
                        if (Uri.decode(encodedQuery.substring(start, separator)) == "page[number]") {
                            // The value is taken raw, without URL decoding.
                            pageValue = if (separator == end) "" else encodedQuery.substring(separator + 1, end)
                            // The first matching parameter wins, and any later page[number] is
                            // ignored.
                            break
                        }
                        if (ampersand == -1) {
                            break
                        }
                        // With a trailing '&', the next pass starts at the query length and reads
                        // an empty key, which never matches. The loop then stops because no '&'
                        // follows.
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
        // FormsPage gets PagingMeta's totalPages for lastPage and the derived total, while the
        // forms list holds only the items of this page.
        val totalPages = PagingMeta(lastPage, total).totalPages
        return Success(FormsPage(totalPages, forms))
    }

    /**
     * Converts the submission to multipart parts with the mapper held in tertiary and posts them
     * under formId and uniqueId. Returns Success of the SubmitFormResponse, or emptyResult.
     */
    suspend fun submitForm(formId: String, uniqueId: String, submission: FormSubmission): Any {
        val response: Hv.S_2<*>
        try {
            val api = primary as FormsApi
            // The conversion runs inside the try, so an exception from the multipart mapper also
            // becomes emptyResult rather than reaching the caller.
            val parts = (tertiary as FormsMultipartDataMapper).toMultipart(submission).parts
            response = api.submitForm(formId, uniqueId, parts) as Hv.S_2<*>
        } catch (e: Exception) {
            return emptyResult()
        }
        if (!response.a.j()) {
            return emptyResult()
        }
        val body = response.b as SubmitFormResponse? ?: return emptyResult()
        return Success(body)
    }

    /**
     * Loads a form's elements, passing the fixed "element_choices" argument. It numbers the
     * questions in API order, maps each DTO to a FormElement class chosen by elementType, and
     * returns Success of the sorted list.
     */
    suspend fun getFormElements(formId: String): Any {
        val response: Hv.S_2<*>
        try {
            val api = primary as FormsApi
            response = api.getFormElements(formId, "element_choices") as Hv.S_2<*>
        } catch (e: Exception) {
            return emptyResult()
        }
        if (!response.a.j()) {
            return emptyResult()
        }
        val document = response.b as JSONAPIDocument<*>?
        var elements: List<FormElement>? = null
        if (document != null) {
            val items = document.get() as List<*>?
            if (items != null) {
                // Presized to the item count; every item adds exactly one element, because unknown
                // types fall to the default mapping.
                val mapped = ArrayList<FormElement>(items.size)
                // Sections are not counted as questions.
                var questionNumber = 0
                // The mapping loop runs after the try, so a cast or mapper exception here
                // propagates to the caller instead of becoming emptyResult.
                for (item in items) {
                    val dto = item as FormElementDTO
                    // The counter moves before the element is built, so the first question is
                    // numbered 1 and a section keeps the number of the question before it.
                    // Example: SECTION, SHORT_ANSWER, SECTION, EMAIL get 0, 1, 1, 2.
                    if (dto.elementType != "SECTION") {
                        questionNumber++
                    }
                    // Every branch defaults id, title and description to empty strings and reads
                    // required, position and sectionId the same way. The branches differ only in
                    // their extra config fields and the element class.
                    val element: FormElement = when (dto.elementType) {
                        "DATE_TIME" -> {
                            val id = dto.id ?: ""
                            val title = dto.title ?: ""
                            val description = dto.config?.description ?: ""
                            val required = dto.config?.requiredAnswer.orFalse()
                            val position = dto.position.orZero()
                            val sectionId = dto.sectionId.orZero()
                            var charactersLimit = dto.config?.charactersLimit
                            // A limit that fails isValidLimit is dropped, and the default of 100
                            // applies.
                            if (!charactersLimit.isValidLimit()) {
                                charactersLimit = null
                            }
                            // Example: a limit of 250 that isValidLimit accepts stays 250, while a
                            // rejected or absent limit becomes 100.
                            val limit = charactersLimit ?: 100
                            val dateTimeType = dto.config?.dateTimeType ?: "date_time"
                            DateTimeElement(
                                id, title, description, required, questionNumber, sectionId, position, limit, dateTimeType
                            )
                        }
                        "FILE_UPLOAD" -> {
                            val id = dto.id ?: ""
                            val title = dto.title ?: ""
                            val description = dto.config?.description ?: ""
                            val required = dto.config?.requiredAnswer.orFalse()
                            val position = dto.position.orZero()
                            val sectionId = dto.sectionId.orZero()
                            // FileUploadElement, SectionElement and SignatureElement take
                            // questionNumber, sectionId and position first and id, title,
                            // description and required last, unlike the other element
                            // constructors, so keep each branch's argument order.
                            FileUploadElement(questionNumber, sectionId, position, id, title, description, required)
                        }
                        "SECTION" -> {
                            val id = dto.id ?: ""
                            val title = dto.title ?: ""
                            val description = dto.config?.description ?: ""
                            val required = dto.config?.requiredAnswer.orFalse()
                            val position = dto.position.orZero()
                            val sectionId = dto.sectionId.orZero()
                            SectionElement(questionNumber, sectionId, position, id, title, description, required)
                        }
                        "E_SIGNATURE" -> {
                            val id = dto.id ?: ""
                            val title = dto.title ?: ""
                            val description = dto.config?.description ?: ""
                            val required = dto.config?.requiredAnswer.orFalse()
                            val position = dto.position.orZero()
                            val sectionId = dto.sectionId.orZero()
                            SignatureElement(questionNumber, sectionId, position, id, title, description, required)
                        }
                        "SINGLE_CHOICE" -> {
                            val id = dto.id ?: ""
                            val title = dto.title ?: ""
                            val description = dto.config?.description ?: ""
                            val required = dto.config?.requiredAnswer.orFalse()
                            val position = dto.position.orZero()
                            val sectionId = dto.sectionId.orZero()
                            // mapChoices receives this element's question number, already advanced
                            // by the counter above.
                            val choices = FormsMapper.mapChoices(dto, questionNumber)
                            // Up to four choices are shown inline unless a dropdown is requested.
                            if (!dto.config?.isDropdown.orFalse() && (dto.elementChoices?.size).orZero() <= 4) {
                                // Example: three choices with no dropdown flag give
                                // SingleChoiceElement, while five choices, or isDropdown true at
                                // any count, give SingleChoiceDropdownElement.
                                SingleChoiceElement(
                                    id, title, description, required, questionNumber, sectionId, position, choices
                                )
                            } else {
                                SingleChoiceDropdownElement(
                                    id, title, description, required, questionNumber, sectionId, position, choices
                                )
                            }
                        }
                        "PHONE_NUMBER" -> {
                            val id = dto.id ?: ""
                            val title = dto.title ?: ""
                            val description = dto.config?.description ?: ""
                            val required = dto.config?.requiredAnswer.orFalse()
                            val position = dto.position.orZero()
                            val sectionId = dto.sectionId.orZero()
                            // The phone limit is not checked by isValidLimit; a missing limit
                            // becomes 0.
                            val limit = dto.config?.charactersLimit.orZero()
                            PhoneNumberElement(
                                id, title, description, required, questionNumber, sectionId, position, limit
                            )
                        }
                        "EMAIL" -> {
                            val id = dto.id ?: ""
                            val title = dto.title ?: ""
                            val description = dto.config?.description ?: ""
                            val required = dto.config?.requiredAnswer.orFalse()
                            val position = dto.position.orZero()
                            val sectionId = dto.sectionId.orZero()
                            var charactersLimit = dto.config?.charactersLimit
                            if (!charactersLimit.isValidLimit()) {
                                charactersLimit = null
                            }
                            val limit = charactersLimit ?: 100
                            EmailElement(id, title, description, required, questionNumber, sectionId, position, limit)
                        }
                        "SCALE" -> {
                            val id = dto.id ?: ""
                            val title = dto.title ?: ""
                            val description = dto.config?.description ?: ""
                            val required = dto.config?.requiredAnswer.orFalse()
                            val position = dto.position.orZero()
                            val sectionId = dto.sectionId.orZero()
                            val leftLabel = dto.config?.leftLabel ?: ""
                            val rightLabel = dto.config?.rightLabel ?: ""
                            // The labels default to empty strings, and the scale's choices come
                            // from mapChoices with the same question number, as for the choice
                            // types.
                            val upperBound = dto.config?.upperBound.orZero()
                            val choices = FormsMapper.mapChoices(dto, questionNumber)
                            ScaleElement(
                                id, title, description, required, questionNumber, sectionId, position,
                                leftLabel, rightLabel, upperBound, choices
                            )
                        }
                        "MULTIPLE_CHOICE" -> {
                            val id = dto.id ?: ""
                            val title = dto.title ?: ""
                            val description = dto.config?.description ?: ""
                            val required = dto.config?.requiredAnswer.orFalse()
                            val position = dto.position.orZero()
                            val sectionId = dto.sectionId.orZero()
                            val choices = FormsMapper.mapChoices(dto, questionNumber)
                            // Same rule as single choice: four or fewer choices are shown inline
                            // unless a dropdown is requested.
                            if (!dto.config?.isDropdown.orFalse() && (dto.elementChoices?.size).orZero() <= 4) {
                                MultipleChoiceElement(
                                    id, title, description, required, questionNumber, sectionId, position, choices
                                )
                            } else {
                                MultipleChoiceDropdownElement(
                                    id, title, description, required, questionNumber, sectionId, position, choices
                                )
                            }
                        }
                        "SHORT_ANSWER" -> FormsMapper.mapDefaultElement(dto, questionNumber)
                        else -> FormsMapper.mapDefaultElement(dto, questionNumber)
                    }
                    mapped.add(element)
                }
                // The result follows the comparator from B4.a_2(29) in a stable sort, but the
                // question numbers were fixed in API order before it. If the comparator reorders
                // items, their numbers keep the API order.
                elements = mapped.sortedWith(B4.a_2(29))
            }
        }
        // A null document or null data list gives an empty success, not a failure.
        return Success(elements ?: emptyList<FormElement>())
    }

    companion object {
        /**
         * Every failure path shares this GenericError failure.
         */
        @JvmStatic
        fun emptyResult(): ResultFailure = ResultFailure(GenericError)
    }
}
