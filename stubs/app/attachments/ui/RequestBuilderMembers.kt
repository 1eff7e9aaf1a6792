// Stand-in for Glide's RequestBuilder member diskCacheStrategy under its minified name d (the attachments list's
// icons, app/attachments/ui/AttachmentAdapter.kt), handing on to the real one.
package app.attachments.ui

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy

fun <T> RequestBuilder<T>.d(strategy: DiskCacheStrategy): RequestBuilder<T> = diskCacheStrategy(strategy)
