package com.branelor.global.messages.ui.messagethreadlist.hiddenAndArchived

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.messages.hiddenarchived.HiddenAndArchivedScreen
import app.messages.hiddenarchived.HiddenThreadActionHandler
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the hidden & archived threads screen: back pops it, a search result opens the message's thread (kind 0 of
 * HiddenThreadActionHandler), a channel the channel (kind 1). The screen's view models are this fragment's.
 */
@AndroidEntryPoint
class HiddenAndArchivedThreadFragment : Hilt_HiddenAndArchivedThreadFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides this@HiddenAndArchivedThreadFragment) {
                    HiddenAndArchivedScreen(
                        { findNavController().popBackStack() },
                        HiddenThreadActionHandler(this@HiddenAndArchivedThreadFragment, 0),
                        HiddenThreadActionHandler(this@HiddenAndArchivedThreadFragment, 1),
                        r0.p_2.b, null, e0.o_2.of(currentComposer), 0,
                    )
                }
            }
        }
}
