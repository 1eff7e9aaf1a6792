/*
 * Shows the attachments passed in the arguments in a swipeable pager, opening at a given position,
 * with next and previous buttons and a toolbar menu shown only when a download flag is set.
 * onCreateView copies the argument list into the view model and seeds the position before building
 * the adapter, so the pager starts from that filled list. View-model events start an
 * activity-result launcher whose results go back to the view model. Toolbar navigation and back
 * press both hand the attachments to the previous back stack entry before navigating up.
 */
package com.branelor.attachments

import Bb.AttachmentViewerBinding
import R6.AttachmentViewerViewModel
import R6.ViewerPageListener
import app.shared.ChatUtils.launchCollect
import a7.ViewerPagerAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.branelor.attachments.ui.models.AttachmentUI
import app.settings.orTrue
import app.settings.orFalse as preferNotNull
import dagger.hilt.android.AndroidEntryPoint
import et.L_2
import app.util.orZero as preferNotZero
import i.a_2
import collectors.collectWithLifecycle

@AndroidEntryPoint
class AttachmentViewerFragment : Hilt_AttachmentViewerFragment() {

    val viewModel: AttachmentViewerViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    final var binding: AttachmentViewerBinding? = null
    /**
     * A missing argument becomes false.
     */
    private var downloadButtonEnabled: Boolean = false

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment starts.
     */
    private val attachmentPickerLauncher = registerForActivityResult(a_2(3)) { result ->
        viewModel.onAttachmentResult(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        downloadButtonEnabled = arguments?.getBoolean(KEY_DOWNLOAD_KEY).preferNotNull()
        val binding = AttachmentViewerBinding.inflate(inflater, container, false)
        this.binding = binding
        with(viewModel) {
            val newAttachments = getAttachments()
            val startPosition = arguments?.getInt(KEY_POSITION).preferNotZero()
            // Clearing before adding means a recreated view replaces the list instead of
            // duplicating it. A missing position becomes 0, so the first attachment opens.
            attachments.clear()
            attachments.addAll(newAttachments)
            position.value = startPosition
            currentAttachment.m(attachments[startPosition])
        }
        // Every emission re-applies the download flag to menu group 0.
        launchCollect(
            viewModel.attachment,
            viewLifecycleOwner,
            { _ ->
                binding.toolbar.menu.setGroupVisible(0, downloadButtonEnabled)
            },
            6,
        )
        binding.viewPager.adapter = ViewerPagerAdapter(viewModel.attachments)
        binding.viewPager.currentItem = viewModel.position.value.toInt()
        val previousAttachments = viewModel.attachments
        // Previous is shown only for a non-empty list off the first page. With three attachments
        // it is hidden at 0 and shown at 1.
        binding.previousAttachmentButton.isVisible =
            !(L_2.b0(previousAttachments) || previousAttachments?.isEmpty().orTrue()) &&
                binding.viewPager.currentItem != 0
        val nextAttachments = viewModel.attachments
        // Next hides on the last page. With three attachments, currentItem 2 equals size - 1.
        binding.nextAttachmentButton.isVisible =
            !(
                L_2.b0(nextAttachments) || nextAttachments?.isEmpty().orTrue() ||
                    binding.viewPager.currentItem == viewModel.attachments.size - 1
                )
        binding.viewPager.addOnPageChangeListener(ViewerPageListener(this, binding))
        binding.nextAttachmentButton.setOnClickListener {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
        binding.previousAttachmentButton.setOnClickListener {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
        return this.binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Each view-model event launches the result contract with that input, tied to the view
        // lifecycle owner.
        viewModel.events.collectWithLifecycle(viewLifecycleOwner) { input ->
            attachmentPickerLauncher.launch(input)
        }
        binding?.toolbar?.setNavigationOnClickListener {
            returnAttachmentsAndNavigateUp()
        }
        // System back is intercepted for the view's lifetime, so it also returns the attachments.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    returnAttachmentsAndNavigateUp()
                }
            },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Uses the typed getter on SDK 34 and above and the untyped one below. It drops elements that
     * are not AttachmentUI and returns an empty list when the arguments are missing.
     */
    fun getAttachments(): List<AttachmentUI> {
        val savedAttachments =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 34) {
                    it.getParcelableArray(ARG_ATTACHMENTS, AttachmentUI::class.java)
                } else {
                    @Suppress("DEPRECATION") it.getParcelableArray(ARG_ATTACHMENTS)
                }
            }
        return savedAttachments?.mapNotNull { it as? AttachmentUI } ?: emptyList()
    }

    // Hands the attachments back to the previous back stack entry before leaving the viewer.
    fun returnAttachmentsAndNavigateUp() {
        // The list handed back is re-read from the arguments, not from the view model. With no
        // previous entry the handoff is skipped, but navigation still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(ATTACHMENTS_PARAM, getAttachments())
        findNavController().navigateUp()
    }

    companion object {
        /**
         * Argument keys read by this fragment. ATTACHMENTS_PARAM is the saved-state key used for
         * the handoff.
         */
        private const val KEY_POSITION = "position"
        private const val KEY_DOWNLOAD_KEY = "download_button_enabled"
        private const val ARG_ATTACHMENTS = "attachments"
        private const val ATTACHMENTS_PARAM = "attachments_param"
    }
}
