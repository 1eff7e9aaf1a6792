// Stand-in for OkHttp's request body of a file (RequestBody.asRequestBody, a merged class whose kind 1 is the file
// body) under a made-up name: hands on to the real one.
package http

import java.io.File
import media.ContentType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSink

class FileBody(contentType: ContentType?, file: File, val kind: Int) : RequestBody() {
    private val body = file.asRequestBody(contentType)

    override fun contentType() = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: BufferedSink) = body.writeTo(sink)
}
