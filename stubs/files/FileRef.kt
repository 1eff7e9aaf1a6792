// Stand-in for Stream's composer attachment metadata (not served) under a made-up name: a file the camera captured
// (an image or a video), as the message composer takes it: the file, its content URI, name, size and MIME type.
package files

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

class FileRef(context: Context, val file: File) {
    val uri: Uri = Uri.fromFile(file)
    val title: String = file.name
    val size: Long = file.length()
    val mimeType: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
}
