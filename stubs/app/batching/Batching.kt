// Stand-in for a monitoring SDK's batch file listener (a batch written, a batch deleted with its reason and count) and
// its upload status, which app.subscriptions.AttachmentsHelper implements and returns.
package app.batching

import app.preferences.AppUiHelpers
import app.results.UploadResult
import app.storage.BatchMetadata
import java.io.File

interface DataWriter {
    fun onWritten(batchFile: File, batchMetadata: BatchMetadata)

    fun onDeleted(batchFile: File, removalReason: AppUiHelpers, count: Int)
}

object UploadStatus {
    /** The status of an upload that sent nothing: not retried. */
    @JvmField
    val DEFAULT = UploadResult(false)
}
