/*
 * Shows details of a chat thread: its attachments, its members, a mute switch and a button to
 * remove the chat. When the view is created, it sends the view model an intent carrying the
 * subscription id from the navigation arguments. It then collects the view model's attachment,
 * member and mute flows into two adapters and the switch. A download click stores the attachment
 * URL and starts an activity-result launcher to save the file, while a plain attachment click
 * opens an image preview of that single attachment. The binding exists only between F and H.
 */
package com.branelor.chat.ui.threadinfo

import adapters.AttachmentsAdapter
import adapters.ItemsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.R
import com.google.android.gms.internal.measurement.x1_2
import databinding.ThreadInfoBinding
import i.a_2
import info.ThreadInfoArgs
import info.ThreadInfoClickListener
import info.ThreadInfoIntent
import info.ThreadInfoViewModel
import kotlinx.coroutines.launch
import state.PaneState
import decorations.AttachmentItemDecoration as DividerDecoration
import results.ResultHandler
import sender.SenderBoxView
import toggles.CheckedChangeHandler
import flows.observeFlow as collectWithLifecycle
import app.shared.ChatUtils.launchFileDownload as launchSaveDocument

class ThreadInfoFragment : Hilt_ThreadInfoFragment(), SenderBoxView {

    private val viewModel: ThreadInfoViewModel by viewModels()
    private val navArgs: ThreadInfoArgs by navArgs()
    /**
     * Declared lateinit because its constructor needs the view model's download permission, which
     * is read only in Q.
     */
    lateinit var attachmentsAdapter: AttachmentsAdapter
    private val itemsAdapter: ItemsAdapter = ItemsAdapter()
    private val listSpacing = PaneState(5)
    /**
     * Set in F and cleared in H, so the !! uses in Q assume Q runs while it is set.
     */
    var binding: ThreadInfoBinding? = null
    /**
     * Holds the URL of the attachment last chosen for download, since launchSaveDocument receives
     * only the file name and MIME type.
     */
    var attachmentUrl: String = ""


    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment starts.
     */
    private val downloadLauncher = registerForActivityResult(
        a_2(4),
        ResultHandler(this, 1)
    )


    override fun F(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        binding = ThreadInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun Q(view: View) {
        // The intent is sent before any of the flows below are collected.
        viewModel.onIntent(ThreadInfoIntent((navArgs.subscriptionId)))
        binding!!.toolbar.setNavigationOnClickListener(ThreadInfoClickListener(this, 0))

        attachmentsAdapter = AttachmentsAdapter(this, viewModel.permissions.canDownload())
        binding!!.recyclerViewAttachments.adapter = attachmentsAdapter
        binding!!.recyclerViewAttachments.apply {
            i(DividerDecoration(context))
        }
        // Tied to the view lifecycle scope, so this collector is cancelled when the view is
        // destroyed and a re-created view starts a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.attachments.collect { attachmentsAdapter.t(it) }
        }

        binding!!.recyclerViewMembers.adapter = itemsAdapter

        collectWithLifecycle(viewModel.members(), viewLifecycleOwner) {
            itemsAdapter.t(it)
        }

        collectWithLifecycle(viewModel.muteState, viewLifecycleOwner) {
            // Uses ?. so an emission that arrives after the binding is cleared changes nothing.
            binding?.muteNotificationsSwitch?.isChecked = it
        }

        binding!!.removeChat.setOnClickListener(ThreadInfoClickListener(this, 1))
        binding!!.muteNotificationsSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))
    }

    override fun H() {
        super.H()
        // Cleared after the superclass call so the binding does not outlive the view; any later
        // access has to go through ?. or it throws.
        binding = null
    }

    override fun onDownloadClick(attachment: AttachmentUI) {
        // Stored before the launch, so the value is already set once the launcher starts.
        attachmentUrl = attachment.url
        launchSaveDocument(downloadLauncher, attachment.fileName, attachment.mimeType)
    }

    override fun onAttachmentClick(attachment: AttachmentUI) {
        val controller = x1_2.l(this)
        val attachments: Collection<AttachmentUI> = listOf(attachment)
        val bundle = Bundle()
        // The preview receives a one-item array, so position 0 selects the clicked attachment.
        bundle.putParcelableArray("attachments", attachments.toTypedArray())
        bundle.putInt("position", 0)
        bundle.putBoolean("download_button_enabled", true)
        controller.b(R.id.imagePreviewViewPagerFragment, bundle, null, null)
    }
}
