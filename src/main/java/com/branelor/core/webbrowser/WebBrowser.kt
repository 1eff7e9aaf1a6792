package com.branelor.core.webbrowser

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The in-app browser: a WebView filling the page, whose links open in it.
 */
@Composable
fun WebBrowser() {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = WebViewClient()
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
