/*
 * Shows the details of one message's thread. When the page is created, E, which the base runs from
 * onCreate, asks the view model to load the thread named in the arguments and to show the message
 * passed in. Once the view exists, Q, which the base runs from onViewCreated, binds the toolbar
 * title, the members list and the two switches to the view model's flows. It sends navigation
 * commands to ThreadDetailsCollector and the three clicks to ThreadDetailsClickListener. Loading
 * therefore starts before any view is bound.
 */
package com.branelor.chat.ui.messageinfo

import adapters.ChatUtilsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.chat.threadui.MessagesThreadDetailsFragmentArgs
import app.chat.threadui.ThreadDetailsClickListener
import app.chat.threadui.ThreadDetailsCollector
import app.chat.threadui.ThreadViewModel
import app.navigation.NavigationCommand
import com.branelor.chat.R
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import flows.observeFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The thread details page of a message: the thread's name and members' avatars, its mute and notification toggles,
 * and back; the view model loads the message's details.
 */
@AndroidEntryPoint
class MessagesThreadDetailsFragment : Hilt_MessagesThreadDetailsFragment() {
    private val args: MessagesThreadDetailsFragmentArgs by navArgs()
    val viewModel: ThreadViewModel by viewModels()

    override fun E(bundle: Bundle?) {
        super.E(bundle)
        // Without a thread argument nothing is loaded, but showMessage still runs with the item.
        args.thread?.let { viewModel.load(it.id) }
        viewModel.showMessage(args.item)
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_thread_details, group, false)

    @Suppress("UNCHECKED_CAST")
    override fun Q(view: View) {
        val toolbar = view.requireViewById<MaterialToolbar>(R.id.toolbar)
        val mute = view.requireViewById<SwitchCompat>(R.id.thread_details_mute)
        val notifications = view.requireViewById<SwitchCompat>(R.id.thread_details_notifications)
        // A new adapter is made for each created view, so a recreated view starts with an empty
        // list until the members flow emits again.
        val adapter = ChatUtilsAdapter()
        view.requireViewById<RecyclerView>(R.id.thread_details_members).adapter = adapter

        observeFlow(viewModel.title, viewLifecycleOwner) { toolbar.title = it }
        observeFlow(viewModel.members, viewLifecycleOwner) { adapter.submitList(it) }
        // Setting isChecked from code does not fire the switch's click listener, so these updates
        // never send a toggle back to the view model.
        observeFlow(viewModel.muteThread, viewLifecycleOwner) { mute.isChecked = it }
        observeFlow(viewModel.muteNotification, viewLifecycleOwner) { notifications.isChecked = it }
        // The cast is why Q carries the unchecked-cast suppression. Because the flow is launched
        // in the view's lifecycle scope, collection stops when the view is destroyed.
        viewModel.navigation.onEach(ThreadDetailsCollector(this, null) as suspend (NavigationCommand) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The index picks the action: 0 is back, 1 the notifications toggle, 2 the mute toggle.
        toolbar.setNavigationOnClickListener(ThreadDetailsClickListener(this, 0))
        notifications.setOnClickListener(ThreadDetailsClickListener(this, 1))
        mute.setOnClickListener(ThreadDetailsClickListener(this, 2))
    }
}
