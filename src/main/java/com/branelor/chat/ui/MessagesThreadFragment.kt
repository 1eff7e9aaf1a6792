package com.branelor.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.chat.thread.AdapterFlowCollector
import app.chat.thread.MessageActionHandler
import app.chat.thread.MessagesThreadViewModel
import app.chat.thread.ThreadArgs
import app.chat.thread.ThreadBackPressCallback
import com.branelor.chat.R
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chat.ui.senderbox.SenderCenterBox
import com.branelor.core.ui.customviews.WaitProgress
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMessagesThreadBinding
import flows.observeFlow
import kotlinx.coroutines.launch
import sender.SenderBoxListener
import span.MessagesThreadAdapter

/**
 * The legacy messages thread page: the thread's messages (with the load's progress) and the message input. Back first
 * drops the input's focus while there are messages; otherwise the view model's back event leaves the page. A message
 * tapped is selected in the view model, which opens its details page (thread_details); one whose sending failed offers
 * to resend or delete it. The sender box's send hands its text to the view model ([threadViewModel]: the first commit's
 * sender box names the page's view model so), which sends it into the thread. The view model's thread events go to [MessageActionHandler], the pages it asks for to the
 * navigation.
 */
@AndroidEntryPoint
class MessagesThreadFragment : Hilt_MessagesThreadFragment(), SenderBoxListener {
    private val args: ThreadArgs by navArgs()
    val viewModel: MessagesThreadViewModel by viewModels()
    val threadViewModel: MessagesThreadViewModel get() = viewModel
    val messagesThreadAdapter = MessagesThreadAdapter()
    lateinit var binding: FragmentMessagesThreadBinding

    override fun E(bundle: Bundle?) {
        super.E(bundle)
        viewModel.load(args.threadId)
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_messages_thread, group, false)
        var missingId = R.id.messages_thread_list
        val list = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (list != null) {
            missingId = R.id.messages_thread_progress
            val progress = ViewBindings.findChildViewById<WaitProgress>(view, missingId)
            if (progress != null) {
                missingId = R.id.messages_thread_input
                val input = ViewBindings.findChildViewById<SenderCenterBox>(view, missingId)
                if (input != null) {
                    binding = FragmentMessagesThreadBinding(view as LinearLayout, list, progress, input)
                    return view
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun Q(view: View) {
        binding.rvMessages.adapter = messagesThreadAdapter
        binding.messageInput.setListener(this)
        messagesThreadAdapter.onMessageClick = { viewModel.onMessageClick(it) }
        viewLifecycleOwner.lifecycleScope.launch(block = AdapterFlowCollector(this, binding))
        viewLifecycleOwner.lifecycleScope.launch { viewModel.threadEvents.collect(MessageActionHandler(this@MessagesThreadFragment, binding)) }
        observeFlow(viewModel.directions, viewLifecycleOwner) { findNavController().navigate(it) }
        observeFlow(viewModel.itemsState, viewLifecycleOwner) {
            messagesThreadAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from(it))
        }
        observeFlow(viewModel.navigateBackEvent, viewLifecycleOwner) {
            if (it?.getContentIfNotHandled() != null) findNavController().navigateUp()
        }
        observeFlow(viewModel.openDetailsEvent, viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                val details = Bundle().apply {
                    putSerializable("item", it)
                    putSerializable("thread", ThreadUI(args.threadId))
                }
                findNavController().navigate(R.id.thread_details, details)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ThreadBackPressCallback(binding, this))
    }

    /**
     * An attachment tapped in the sender box. The box lists none here: picking them is the attachment button's case of
     * the merged app.gallery.ViewClickHandler, which is out of the build, so nothing is done.
     */
    override fun onAttachmentClick(attachment: AttachmentUI) {}
}
