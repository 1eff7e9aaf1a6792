// Stand-in for a monitoring SDK's batch uploader and the context that decides whether uploads run, which
// app.subscriptions.AttachmentsHelper implements.
package app.upload

import app.requests.BatchDescriptor
import app.results.UploadResult
import app.sdk.SdkContext

class UploadContext(val networkAvailable: Boolean)

interface Uploader {
    fun isEnabled(context: UploadContext): Boolean

    fun upload(context: SdkContext, batch: MutableList<ByteArray>, bytes: ByteArray?, descriptor: BatchDescriptor?): UploadResult
}
