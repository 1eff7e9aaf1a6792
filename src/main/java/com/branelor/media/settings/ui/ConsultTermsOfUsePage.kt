/*
 * Shows the terms of use as HTML in a full-screen scaffold with a back button in its top bar. The
 * page collects the view model's state and passes its terms content to HtmlContentView, which
 * wraps an Android WebView. The AndroidView factory creates that WebView once and remembers it so
 * it can be destroyed when it leaves the composition. The view reloads from the given string on
 * each update pass, and its client forwards page start, finish and error callbacks to the caller's
 * lambdas.
 */
package com.branelor.media.settings.ui

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.preferences.TermsOfUseViewModel

@Keep
@Composable
fun ConsultTermsOfUsePage(
    onNavigateBack: () -> Unit,
    viewModel: TermsOfUseViewModel,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below started, so the page keeps showing the last
    // collected terms until it resumes.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        backgroundColor = MaterialTheme.colors.onBackground,
    ) { padding ->
        HtmlContentView(
            htmlContent = viewState.termsContent,
            modifier = Modifier.padding(padding).fillMaxSize(),
        )
    }
}

@Composable
fun HtmlContentView(
    htmlContent: String,
    modifier: Modifier,
    baseUrl: String = "about:blank",
    mimeType: String = "text/html",
    encoding: String = "UTF-8",
    onStarted: (WebView, String?) -> Unit = { _, _ -> },
    onFinished: (String?) -> Unit = {},
    onError: (WebView, WebResourceRequest?, WebResourceError?) -> Unit = { _, _, _ -> },
) {
    // Holds the instance built by the factory, and remember keeps it across recompositions so the
    // onDispose block can reach it.
    var webView by remember { mutableStateOf<WebView?>(null) }

    // Releases the web view once the page leaves the composition
    DisposableEffect(Unit) {
        onDispose { webView?.destroy() }
    }

    // The update lambda runs after creation and again on recompositions where its inputs change,
    // reloading the whole document with no history URL.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(
                        view: WebView,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        // Each override calls the base handler before the caller's lambda, so the
                        // default WebViewClient behaviour is kept.
                        super.onPageStarted(view, url, favicon)
                        onStarted(view, url)
                    }

                    override fun onPageFinished(
                        view: WebView,
                        url: String?,
                    ) {
                        super.onPageFinished(view, url)
                        onFinished(url)
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest?,
                        error: WebResourceError?,
                    ) {
                        super.onReceivedError(view, request, error)
                        onError(view, request, error)
                    }
                }
                // Records this instance for disposal; the factory runs once per composition of the
                // AndroidView, so this assignment does too.
                webView = this
            }
        },
        modifier = modifier,
        update = { view -> view.loadDataWithBaseURL(baseUrl, htmlContent, mimeType, encoding, null) },
    )
}
