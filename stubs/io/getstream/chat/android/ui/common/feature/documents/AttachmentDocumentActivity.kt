// Stand-in for Stream Chat UI's document viewer activity (the chat UI SDK is not served): it shows the document at the
// intent's "url" in a WebView whose client is the app's NewsWebViewClient kind 1 (which reloads a blank page a few times,
// then hides the progress and says the file could not be loaded). d0 counts those reloads, c0 is the progress bar and
// e0 the activity's logger (tag, validator and logger, as the client reads them).
package io.getstream.chat.android.ui.common.feature.documents

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import io.getstream.log.IsLoggableValidator
import io.getstream.log.Priority
import io.getstream.log.StreamLogger
import news.NewsWebViewClient

class AttachmentDocumentActivity : AppCompatActivity() {
    @JvmField
    var d0 = 0

    lateinit var c0: View

    val e0 = Logger(
        "Chat:AttachmentDocumentActivity",
        object : IsLoggableValidator {
            override fun isLoggable(priority: Priority, tag: String) = true
        },
        object : StreamLogger {
            override fun log(priority: Priority, tag: String, message: String, throwable: Throwable?) {
                android.util.Log.println(priority.level, tag, message + (throwable?.let { "\n" + android.util.Log.getStackTraceString(it) } ?: ""))
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        c0 = ProgressBar(this)
        setContentView(FrameLayout(this).apply {
            addView(webView)
            addView(c0)
        })
        webView.webViewClient = NewsWebViewClient(this, 1)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    class Logger(val tag: String, val validator: IsLoggableValidator, val logger: StreamLogger)
}
