/*
 * Hosts the WebBrowser composable in a fragment by returning a ComposeView whose content is
 * WebBrowser and whose composition strategy comes from ComposeViewStrategy.instance.
 */
package com.branelor.core.webbrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import ui.ComposeViewStrategy

@AndroidEntryPoint
class WebBrowserFragment : Hilt_WebBrowserFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The strategy decides when the composition is disposed relative to the view's and
            // fragment's lifecycles.
            setViewCompositionStrategy(ComposeViewStrategy.instance)
            setContent {
                WebBrowser()
            }
        }
    }
}
