/*
 * Web view client whose URL-loading hook returns false for every request, so the WebView loads
 * each URL it navigates to by itself.
 */
package app.messages.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class NoRedirectWebViewClient extends WebViewClient {
	
	
	public NoRedirectWebViewClient() {
	}

	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		return false;
	}
	
}
