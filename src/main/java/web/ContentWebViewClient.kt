package web

import com.google.accompanist.web.AccompanistWebViewClient

/** The web view client of ObservedContent: errors of earlier content do not carry over to new content. */
class ContentWebViewClient : AccompanistWebViewClient() {
    fun onContentChanged() {
        state.errorsForCurrentRequest.clear()
    }
}
