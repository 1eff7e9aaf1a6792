package app.chat.attachments

import android.app.DownloadManager

/** Sees each attachment's DownloadManager request before it is enqueued (Stream's download request interceptor). */
fun interface OptionCallback {
    fun intercept(request: DownloadManager.Request)
}
