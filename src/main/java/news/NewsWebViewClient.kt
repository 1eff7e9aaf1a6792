/*
 * One WebViewClient is shared by two hosts and switches on kind. Kind 0 casts host to
 * NewsDetailsDialogFragment and kind 1 casts it to AttachmentDocumentActivity, so a mismatched
 * pair fails with ClassCastException at the first callback that casts. For kind 0, link clicks
 * become navigation to the article URL screen, while every other kind loads the link in the same
 * WebView. Only kind 1 handles page completion and errors itself, by retrying blank pages, hiding
 * c0 and showing toasts.
 */
package news

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.branelor.media.news.R
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.google.android.gms.internal.measurement.x1_2 as w1_2
import com.google.crypto.tink.shaded.protobuf.n0_2
import io.getstream.chat.android.ui.common.feature.documents.AttachmentDocumentActivity
import io.getstream.log.Priority as LogPriority

/**
 * Shared web client: kind 0 serves the news details dialog, kind 1 the attachment document viewer.
 */
class NewsWebViewClient(
    private val host: Any,
    private val kind: Int,
) : WebViewClient() {

    /**
     * Both branches return true, which tells the WebView not to load the URL itself; this client
     * decides what happens.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when (kind) {
            0 -> {
                (host as NewsDetailsDialogFragment).let {
                    // The clicked URL and an empty title go to the destination as arguments, so
                    // the dialog's own WebView stays on its current page.
                    w1_2.A(it).navigate(
                        R.id.articleUrlDetailsFragment,
                        n0_2.s("url" to url, "title" to ""),
                        null,
                        null
                    )
                }
                return true
            }
            else -> {
                view.loadUrl(url)
                return true
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            1 -> {
                with(host as AttachmentDocumentActivity) {
                    // A blank title means the document did not render; retry a few times before giving up.
                    if (view.title.equals("")) {
                        // d0 is kept on the host and this client never resets it. If it starts at
                        // 0, blank results at d0 = 0 to 4 each trigger a reload, and the sixth
                        // blank result, at d0 = 5, hides c0 and shows the loading-error toast.
                        if (d0 < 5) {
                            view.reload()
                            d0++
                        } else {
                            // c0 is hidden both on success and when retries run out, so it stays
                            // visible only while a reload is pending.
                            c0.visibility = View.GONE
                            Toast.makeText(
                                this,
                                getString(R.string.ds_file_loading_error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        c0.visibility = View.GONE
                    }
                }
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError?,
    ) {
        // Kind 0 and any other kind besides 1 keep WebViewClient's default error handling.
        when (kind) {
            1 -> {
                with(host as AttachmentDocumentActivity) {
                    // The message string is only built when e0 accepts ERROR for its tag.
                    if (e0.validator.isLoggable(LogPriority.ERROR, e0.tag)) {
                        e0.logger.log(LogPriority.ERROR, e0.tag, "Failed page load: ${error.toString()}", null)
                    }
                    // A null error is still logged, but the toast appears only for a non-null
                    // error.
                    if (error != null) {
                        Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> super.onReceivedError(view, request, error)
        }
    }
}
