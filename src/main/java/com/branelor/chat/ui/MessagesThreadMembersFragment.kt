/*
 * Shows the members of one chat thread. E starts fetching members for the thread id from the
 * navigation arguments, F inflates the layout and builds the binding once three required child
 * views are found, and Q binds the toolbar title and member list to the view model's title and
 * members. The binding exists only from F until onDestroyView, so every use of it goes through a
 * null-safe call.
 */
package com.branelor.chat.ui

import adapters.ChatUtilsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.branelor.chat.ui.clicks.ViewClickHandler
import app.chat.thread.ThreadArgs
import chatcore.ThreadMembersViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import flows.observeFlow
import kotlinx.coroutines.launch
import memberslist.ThreadMembersBinding

/**
 * Page listing the members of a chat thread.
 */
@AndroidEntryPoint
class MessagesThreadMembersFragment : Hilt_MessagesThreadMembersFragment() {

    private val threadArgs: ThreadArgs by navArgs()
    private val viewModel: ThreadMembersViewModel by viewModels()

    /**
     * Null until F finds all required views, and null again after onDestroyView.
     */
    private var binding: ThreadMembersBinding? = null

    override fun E(bundle: Bundle?) {
        super.E(bundle)
        val membersViewModel = viewModel
        val threadId = threadArgs.threadId
        // The fetch is launched in the view model's scope, not the fragment's, so it keeps running
        // when the view is recreated and is cancelled only when the view model is cleared.
        membersViewModel.viewModelScope.launch {
            membersViewModel.fetchMembers(threadId)
        }
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(2131558576, group, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131361963
        // Each lookup first stores its id in missingId, so a failed lookup leaves that id there
        // for the exception below. The app bar is only checked; it is not kept in the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131361963) != null) {
            missingId = 2131362853
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362853)
            if (recyclerView != null) {
                missingId = 2131363060
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363060)
                if (toolbar != null) {
                    val root = view as CoordinatorLayout
                    binding = ThreadMembersBinding(root, recyclerView, toolbar, 2)
                    return root
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun Q(view: View) {
        observeFlow(viewModel.title, viewLifecycleOwner) { title ->
            binding?.toolbar?.title = title
        }

        val adapter = ChatUtilsAdapter()
        // Each list the LiveData emits replaces the adapter's list. It is observed with the view
        // lifecycle, so updates stop once the view is destroyed.
        viewModel.members.observe(viewLifecycleOwner) { adapter.submitList(it) }
        binding?.recyclerView?.adapter = adapter

        binding?.toolbar?.setNavigationOnClickListener(ViewClickHandler(this, 19))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
