// Stand-in for the image loader's resource encoder (com.bumptech.glide.load.ResourceEncoder: its encode strategy and
// the resource written to a file) and its options, which app.subscriptions.AttachmentsHelper implements.
package app.encoding

import java.io.File

class EncodeOptions

interface Migrator {
    fun getStrategy(options: EncodeOptions?): Int

    fun encode(resource: Any?, file: File?, options: EncodeOptions?): Boolean
}
