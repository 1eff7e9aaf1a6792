/*
 * Hosts a Compose screen inside a fragment. F returns a ComposeView whose content is
 * ParticipantClassSelectorScreen, which is given this fragment and the view.
 */
package com.branelor.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import chatcore.ParticipantClassSelectorFragmentArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ParticipantClassSelectorFragment : Hilt_ParticipantClassSelectorFragment() {

    private val args: ParticipantClassSelectorFragmentArgs by navArgs()

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val context: Context = requireContext()
        val composeView = ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it lives
            // as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ParticipantClassSelectorScreen(this@ParticipantClassSelectorFragment, this)
            }
        }
        return composeView
    }
}
