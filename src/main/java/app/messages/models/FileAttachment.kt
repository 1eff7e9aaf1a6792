package app.messages.models

import java.io.File

/** A file that a first message carries. */
data class FileAttachment(val uploadId: File?, val fileName: String?, val thumbUrl: String?, val mimeType: String?)
