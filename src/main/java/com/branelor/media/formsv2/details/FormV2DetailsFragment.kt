/*
 * Shows one form's details from navigation arguments: its title, an optional close date and
 * description, and a list of form items. The items are bound through an adapter that shares this
 * screen's view model. The fragment collects the view model's flows and LiveData to drive a shared
 * progress indicator, snackbars, scrolling, save indicators and the adapter's submittable flag.
 * The "Approved" and "EmailValidation" fragment results are passed to the view model. The back
 * button, system back and the view model's back event all end in navigateBackIfValid, which may
 * ask before discarding pending responses.
 */
package com.branelor.media.formsv2.details

import adapter.IndividualFormAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.internal.measurement.x1_2
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import databinding.FormV2DetailsBinding

import events.EventObserver

import flows.observeWithLifecycle

import keyboard.SoftInputMode
import keyboard.SoftInputUtils

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import app.ui.links.HighlightLinkMovement

import handlers.LinkClickHandler

import app.chat.ChatSharedViewModel
import views.ViewVisibilityUtils

import strings.isNotBlank

import collectors.collectWithLifecycle
import utils.formatDate
import extensions.showConfirmDialog

import viewmodel.FormV2DetailsUiState
import viewmodel.FormV2DetailsViewModel

@AndroidEntryPoint
class FormV2DetailsFragment :
    Hilt_FormV2DetailsFragment() {

    /**
     * Built in onCreate rather than onCreateView, so one adapter instance outlives view
     * recreation; it holds the view model directly.
     */
    private lateinit var individualFormAdapter: IndividualFormAdapter

    /**
     * Nullable because onDestroyView clears it; the non-null assertion in onCreateView relies on
     * the assignment just before it.
     */
    private var binding: FormV2DetailsBinding? = null

    val formViewModel: FormV2DetailsViewModel by viewModels()

    private val sharedViewModel: ChatSharedViewModel by activityViewModels()

    /**
     * detailsState.form supplies the close date and description, which are read once per view in
     * onViewCreated.
     */
    private val detailsState by navArgs<FormV2DetailsUiState>()

    /**
     * Sent with each approval result to updateFormApproved.
     */
    private var pendingFormTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        individualFormAdapter = IndividualFormAdapter(formViewModel)
        // The strings are resolved from resources on every onCreate and stored as plain fields on
        // the view model.
        formViewModel.educatorPermissionTitle =
            resources.getString(
                R.string.educator_permission_from_admin_title
            )
        formViewModel.educatorPermissionContent =
            resources.getString(R.string.edu_per_from_admin_content)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormV2DetailsBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding!!.root
    }

    // The window pans for the keyboard while this screen is shown and resizes again once it leaves.
    override fun onResume() {
        super.onResume()
        val window = requireActivity().window
        SoftInputUtils.setSoftInputMode(window, SoftInputMode.ADJUST_PAN)
    }

    override fun onPause() {
        super.onPause()
        val window = requireActivity().window
        SoftInputUtils.setSoftInputMode(window, SoftInputMode.ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.apply {
            ViewVisibilityUtils.show(formsDetailsContainer)

            // distinctUntilChanged passes on only changes of isItFormResponsesDetails, so the
            // emissions true, true, false toggle the progress twice, not three times.
            viewLifecycleOwner.lifecycleScope.launch {
                formViewModel.state.map {
                    it.isItFormResponsesDetails
                }.distinctUntilChanged().collectLatest {
                    wait.toggleProgress(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                formViewModel.formTitle.collectLatest { title ->
                    tvFormTitle.text = title
                }
            }

            // Visibility and content use the same blank check, so a blank close date leaves the
            // layout hidden and its text unset.
            closeDateLayout.isVisible = isNotBlank(detailsState.form.closeDate)
            if (isNotBlank(detailsState.form.closeDate)) {
                val closeDate = detailsState.form.closeDate
                com.bumptech.glide.d_2.K()
                // The pattern yields the abbreviated month, a two-digit day, the year, a 12-hour
                // time with AM/PM marker and the zone name in parentheses.
                tvCloseDateContent.text =
                    closeDate.formatDate("MMM dd, yyyy 'at' hh:mm aa (z)")
            }

            tvFormDescription.apply {
                this.isVisible =
                    isNotBlank(detailsState.form.description)
                // The description view is hidden when the text is blank. Otherwise a tapped link in
                // it opens in the browser dialog, and the bubble background is tinted.
                if (isNotBlank(detailsState.form.description)) {
                    this.setExpandableText(
                        text = detailsState.form.description
                    )
                    this.movementMethod = HighlightLinkMovement().also {
                        it.linkClickTarget = LinkClickHandler(this@FormV2DetailsFragment, 0)
                    }
                    this.background = root.context.getDrawable(
                        R.drawable.speech_bubble__other_user
                    )
                    this.background.setTint(
                        root.context.getColor(
                            R.color
                                .form_v2_description_color
                        )
                    )
                }
            }

            rvForms.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = individualFormAdapter
                setHasFixedSize(false)
                // Returning false lets the list still handle the touch itself, while the request
                // keeps the parent from taking the gesture away mid-scroll.
                setOnTouchListener { v, _ -> v.parent.requestDisallowInterceptTouchEvent(true)
                    false
                }
            }

            viewlButtonBack.setOnClickListener {
                navigateBackIfValid()
            }

            // Tied to viewLifecycleOwner, so the callback is removed with the view; it is enabled
            // from the start, so system back goes through navigateBackIfValid while the view
            // exists.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateBackIfValid()
                    }
                }
            )

            // This, isItFormResponsesDetails, networkError, isAnyFormFileUploading and isLoading
            // all toggle the same wait view, so the latest emission wins. For example, a false
            // from upload completion hides it even while a save is still running.
            formViewModel.isSaveInProgress.collectWithLifecycle(viewLifecycleOwner) { isSaveInProgress ->
                wait.toggleProgress(isSaveInProgress)
            }

            // While loading, the indicator shows. Otherwise it hides, and only an error that
            // carries a non-null message raises a long snackbar anchored to root; an error without
            // a message shows nothing.
            formViewModel.networkError.collectWithLifecycle(viewLifecycleOwner) {
                if (it.isLoading) {
                    wait.toggleProgress(true)
                } else {
                    wait.toggleProgress(false)
                    if (it.isError) {
                        it.message?.let { messageError ->
                            Snackbar.make(view, messageError, Snackbar.LENGTH_LONG).apply {
                                setTextColor(root.context.getColor(R.color.white))
                                anchorView = root
                                show()
                            }
                        }
                    }
                }
            }

            // Each scroll event animates the list to the emitted adapter position, which must be
            // within the submitted list.
            formViewModel.scrollToFormPosition.observe(viewLifecycleOwner, EventObserver { position ->
                rvForms.smoothScrollToPosition(position)
            })

            formViewModel.saveDatePrincipal.observe(viewLifecycleOwner) { date ->
                saveMessageIndicator.text =
                    getString(R.string.form_v2_previous_save_date, date)
            }

            // submitList replaces the adapter's contents with each new forms value.
            formViewModel.forms.observe(viewLifecycleOwner) { forms ->
                individualFormAdapter.submitList(forms)
            }

            formViewModel.isAnyFormFileUploading.observe(viewLifecycleOwner) { isValidationLoading ->
                wait.toggleProgress(isValidationLoading)
            }

            formViewModel.navigateBackEvent.observe(viewLifecycleOwner, EventObserver {
                navigateBackIfValid()
            })

            formViewModel.errorMessage.collectWithLifecycle(viewLifecycleOwner) { message ->
                Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
            }

            // Results are matched by string key; a missing bundle entry or one of another type
            // fails the safe cast and is ignored.
            setFragmentResultListener("Approved") { _, bundle ->
                (bundle.getParcelable(ChatConstants.REQUEST_STATUS) as? StatusModel)?.let {
                    formViewModel.updateFormApproved(pendingFormTitle, it)
                }
            }

            // Only a valid email leads to saveRequest; an invalid one does nothing here.
            setFragmentResultListener("EmailValidation") { _, bundle ->
                (bundle.getParcelable(
                    ChatConstants.BUNDLE_KEY_VALIDATED_DATA
                ) as? EmailValidationModel)?.let {
                    val isAdminMailApproved = it.isValid
                    if (isAdminMailApproved) {
                        formViewModel.saveRequest()
                    }
                }
            }

            // A true value makes the activity-scoped shared view model fetch the user email; false
            // values are ignored.
            formViewModel.validateDomain.collectWithLifecycle(viewLifecycleOwner) { validate ->
                if (validate) {
                    sharedViewModel.getUserEmail()
                }
            }
        }

        // These observers sit outside binding?.apply, so each reaches the views through safe calls
        // on binding.
        formViewModel.isLoading.observeWithLifecycle(viewLifecycleOwner) { isLoading ->
            binding?.wait?.toggleProgress(isLoading)
        }

        formViewModel.isTemporalSaved.collectWithLifecycle(viewLifecycleOwner) { temporalSaved ->
            binding?.ivTemporalSave?.isVisible = temporalSaved
        }

        formViewModel.formHeaderTitle.observe(viewLifecycleOwner) { headerTitle ->
            binding?.tvHeaderTitle?.text = headerTitle
        }

        // The adapter only receives the flag here; this code does not refresh the bound items.
        formViewModel.isSubmittable.observe(viewLifecycleOwner) { isSubmittable ->
            individualFormAdapter.isSubmittable = isSubmittable
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; collectors and observers tied to
        // viewLifecycleOwner stop with the view at this point.
        binding = null
    }

    /**
     * Checks formsResponse: if any response's shouldAskForDiscard is true, a confirmation dialog
     * is shown and nothing else happens until its positive click. Otherwise the same steps run at
     * once: hide the root, remove all media form files, then the final call. For example, with
     * three responses of which one is pending, the dialog appears; with none pending, the screen
     * tears down immediately.
     */
    fun navigateBackIfValid() {
        val arePendingRequests =
            formViewModel.formsResponse.value.any {
                it.shouldAskForDiscard()
            }
        if (arePendingRequests) {
            requireContext().showConfirmDialog(R.string.discard_title,
                R.string.discard_description,
                onPositiveClick = {
                    binding?.apply {
                        // The root is hidden before the files are removed, in both branches.
                        ViewVisibilityUtils.hide(root)
                    }
                    formViewModel.removeAllMediaFormFiles()
                    x1_2.l(this@FormV2DetailsFragment).f()
                })
        } else {
            binding?.apply {
                ViewVisibilityUtils.hide(root)
            }
            formViewModel.removeAllMediaFormFiles()
            x1_2.l(this).f()

        }
    }

}
