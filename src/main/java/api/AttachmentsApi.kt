package api

import com.branelor.attachments.provider.repository.remote.api.models.CreateAttachmentRequestDTO
import http.ApiResponse
import http.FileBody

/**
 * The attachments service that app.bridge.TaggedDelegate (tag 10) calls: send a payload to a path, upload a file to
 * the upload address it was given, and create an attachment record (its response body a CreateAttachmentResponse).
 */
interface AttachmentsApi {
    suspend fun send(path: String, payload: String): ApiResponse

    suspend fun upload(token: String, body: FileBody): ApiResponse

    suspend fun create(path: String, request: CreateAttachmentRequestDTO): ApiResponse
}
