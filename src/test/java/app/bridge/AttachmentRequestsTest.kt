/*
 * Tests TaggedDelegate's attachment calls against an in-memory AttachmentsApi that records what it
 * was sent. Creating an attachment turns the local Attachment into a request of name, type and alt
 * text. The response is then mapped back, with empty text wherever the response has null. A
 * non-2xx status, an empty create body or an unparsable content type on upload all end as a
 * Failure holding GenericError, and the upload with a bad type never reaches the service.
 */
package app.bridge

import api.AttachmentsApi
import app.result.Failure
import app.result.Success
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.provider.repository.remote.api.models.CreateAttachmentRequestDTO
import com.branelor.attachments.provider.repository.remote.api.models.CreateAttachmentResponse
import http.ApiResponse
import http.FileBody
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.GenericError
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class AttachmentRequestsTest {

    /** The service answers create with [created] (null: an empty body) and [code]; upload with [code]. */
    private class Service(private val created: CreateAttachmentResponse?, private val code: Int = 200) : AttachmentsApi {
        var requested: CreateAttachmentRequestDTO? = null
        var uploaded: FileBody? = null

        /**
         * Any 2xx code wraps the body in a Retrofit success; any other code builds an error
         * response with an empty body, so code 500 takes the failed-status path.
         */
        private fun answer(body: Any?) = ApiResponse(
            if (code in 200..299) Response.success(body) else Response.error<Any>(code, "".toResponseBody())
        )

        override suspend fun send(path: String, payload: String) = answer(null)

        /**
         * The body is recorded only when upload is called, so uploaded stays null if the delegate
         * never reaches the service.
         */
        override suspend fun upload(token: String, body: FileBody) = answer(null).also { uploaded = body }

        override suspend fun create(path: String, request: CreateAttachmentRequestDTO) =
            answer(created).also { requested = request }
    }

    private val photo = Attachment("", "", "", "photo.jpg", "image/jpeg", altText = "A class photo")

    @Test
    fun createdAttachmentKeepsTheRecordAndFillsMissingFieldsWithEmptyText() = runBlocking {
        // The response has two null fields, and the expected Attachment shows them as empty text;
        // id, upload URL, name and the flag carry over.
        val service = Service(CreateAttachmentResponse("a1", "https://upload/a1", null, "photo.jpg", null, isFlagged = true))

        val result = TaggedDelegate(service).createAttachment("v1/attachments", photo) as Success

        assertEquals(CreateAttachmentRequestDTO("photo.jpg", "image/jpeg", "A class photo"), service.requested)
        assertEquals(Attachment("a1", "https://upload/a1", "", "photo.jpg", "", isFlagged = true), result.data)
    }

    @Test
    fun failedStatusEmptyBodyAndBadContentTypeAreTheGenericError() = runBlocking {
        val refused = TaggedDelegate(Service(CreateAttachmentResponse("a1", null, null, null, null), code = 500))
        assertEquals(GenericError, (refused.createAttachment("v1/attachments", photo) as Failure).error)
        val empty = TaggedDelegate(Service(null))
        assertEquals(GenericError, (empty.createAttachment("v1/attachments", photo) as Failure).error)

        val service = Service(null)
        // The file holds four bytes, which the last assertion checks as the uploaded body's
        // content length.
        val file = File.createTempFile("photo", ".jpg").apply { writeText("jpeg") }
        assertEquals(GenericError, (TaggedDelegate(service).uploadFile("https://upload/a1", file, "not a type") as Failure).error)
        // The invalid content type is rejected before the service is called, so no body was
        // recorded.
        assertEquals(null, service.uploaded)
        assertTrue(TaggedDelegate(service).uploadFile("https://upload/a1", file, "image/jpeg") is Success)
        assertEquals(4L, service.uploaded!!.contentLength())
    }
}
