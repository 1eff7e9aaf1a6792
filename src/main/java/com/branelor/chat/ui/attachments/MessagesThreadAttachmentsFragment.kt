/*
 * Lists the attachments of one chat thread and handles opening and downloading them. onCreate
 * builds the adapter for the current account and points the view model's paginator at the thread
 * from the navigation arguments. onViewCreated attaches the adapter to the RecyclerView and starts
 * collecting the list in the view's lifecycle scope. As the adapter's AttachmentActionListener,
 * the fragment either navigates with the clicked attachment or records its url and starts the
 * download launcher.
 */
package com.branelor.chat.ui.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import attachmentactions.AttachmentActionListener
import attachmentlist.AttachmentsAdapter
import attachmentsbinding.MessagesThreadAttachmentsBinding
import com.branelor.chat.ui.clicks.ViewClickHandler
import com.branelor.attachments.ui.models.AttachmentUI
import listutil.Lists as w1_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import decorations.AttachmentItemDecoration
import flows.FlowObserver
import kotlinx.coroutines.launch
import resultcallbacks.ResultCallback
import resultcontracts.ResultContract
import state.PaneState
import threadattachments.AttachmentsEventCollector
import threadattachments.AttachmentsListCollector
import threadattachments.MessagesThreadAttachmentsFragmentArgs
import threadattachments.MessagesThreadAttachmentsViewModel
import app.shared.ChatUtils
import bindings.ViewLookup as ViewFinder

@AndroidEntryPoint
class MessagesThreadAttachmentsFragment :

    AttachmentActionListener,

    Hilt_MessagesThreadAttachmentsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, since the fragment can outlive its view.
     */
    var binding: MessagesThreadAttachmentsBinding? = null

    val viewModel by viewModels<MessagesThreadAttachmentsViewModel>()
    val navArgs by navArgs<MessagesThreadAttachmentsFragmentArgs>()

    /**
     * Created in onCreate, because building it reads the view model.
     */
    lateinit var adapter: AttachmentsAdapter
    val paginator = PaneState(5)
    /**
     * Empty until the first download click, then holds the url of the last attachment asked for.
     */
    var selectedUrl: String = ""
    /**
     * A property initializer runs during construction, which meets the rule that result launchers
     * are registered before the fragment is created.
     */
    val downloadLauncher =
        registerForActivityResult(ResultContract(4), ResultCallback(this, 26))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = AttachmentsAdapter(this, viewModel.accountProvider.current())

        val threadId = navArgs.threadId
        val chatPaginator = viewModel.chatPaginator
        // The thread id is assigned only when it changes, but invalidate runs on every onCreate,
        // so the same thread is re-read too; with no paging source the safe call does nothing.
        if (chatPaginator.chatThreadId != threadId) {
            chatPaginator.chatThreadId = threadId
        }
        chatPaginator.pagingSource?.invalidate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558575, container, false)
        // Id of the first required child view that is missing, reported below
        var missingId = 2131361963
        // A failed lookup leaves the block through return@run with missingId naming that view; the
        // app bar is checked but not kept.
        run {
            ViewFinder.findChildViewById(2131361963, view) as AppBarLayout? ?: return@run
            missingId = 2131362841
            val recyclerView =
                ViewFinder.findChildViewById(2131362841, view) as RecyclerView? ?: return@run
            missingId = 2131363060
            val toolbar =
                ViewFinder.findChildViewById(2131363060, view) as MaterialToolbar? ?: return@run
            val root = view as CoordinatorLayout
            binding = MessagesThreadAttachmentsBinding(root, recyclerView, toolbar, 1)
            return root
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Registered before the binding null check, so events are collected even without a
        // binding.
        FlowObserver.observe(
            viewModel.events, viewLifecycleOwner, AttachmentsEventCollector(this, null)
        )

        val currentBinding = binding ?: return

        val recyclerView = currentBinding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.i(AttachmentItemDecoration(recyclerView.context))

        // The coroutine runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = AttachmentsListCollector(this, null))

        currentBinding.toolbar.setNavigationOnClickListener(ViewClickHandler(this, 24))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Wraps only the clicked attachment into the array, so position 0 always points at it, with
     * the download button enabled.
     */
    override fun onAttachmentClicked(attachment: AttachmentUI) {

        val controller = x1_2.l(this)
        val list = w1_2.S(attachment)

        val bundle = Bundle().apply {

            putParcelableArray(
                "attachments",
                list.toTypedArray()
            )

            putInt(
                "position",
                0
            )

            putBoolean(
                "download_button_enabled",
                true
            )
        }

        // Navigates with no navigation options or extras.
        controller.navigate(2131361976, bundle, null, null)
    }

    override fun onDownloadClicked(attachment: AttachmentUI) {
        // Stored here because the launch call below passes only the file name and MIME type.
        selectedUrl = attachment.url

        ChatUtils.launchFileDownload(
            downloadLauncher, attachment.fileName, attachment.mimeType
        )
    }

}
