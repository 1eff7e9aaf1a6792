/*
 * Shows one form's details from navigation arguments: its name as the toolbar title and an
 * accessibility announcement, its trimmed description in a card, and a RecyclerView driven by
 * RoomsFormsDetailAdapter, which shares the fragment's viewModel. onCreateView builds the binding
 * by looking up each required child view in turn, and onViewCreated wires listeners, hands the
 * form to the viewModel, starts loadForm and observes loading, uiEvent, section and goToDetail to
 * enable controls or redraw the list. Fragment results under the key "Approved" go to
 * viewModel.approveAgreement. The toolbar navigation, back button, retry button, system back press
 * and every uiEvent all call showErrorDialog, which asks for confirmation.
 */
package com.branelor.forms.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ViewLookup
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.WaitProgress
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import databinding.RoomsFormsDetailsBinding
import extensions.observeWhileResumed
import extensions.showConfirmDialog
import formdetails.RoomsFormsDetailAdapter
import formdetails.RoomsFormsDetailsFragmentArgs
import formdetails.RoomsFormsDetailsViewModel
import kotlinx.coroutines.launch
import app.shared.observeWhileStarted
import views.ViewVisibilityUtils

@AndroidEntryPoint
class RoomsFormsDetailsFragment : Hilt_RoomsFormsDetailsFragment() {

    /**
     * Built in onCreate rather than per view, so one adapter instance, holding viewModel and
     * parentFragmentManager, is reused when the view is recreated while the fragment lives.
     */
    lateinit var roomsFormsDetailAdapter: RoomsFormsDetailAdapter

    /**
     * Non-null only from onCreateView until onDestroyView; callbacks that can run outside that
     * window read it through binding?.
     */
    var binding: RoomsFormsDetailsBinding? = null

    /**
     * Fragment-scoped, so its state and loads survive view recreation.
     */
    val viewModel: RoomsFormsDetailsViewModel by viewModels()

    /**
     * Holds the navigation arguments despite its name; every read of form in this file comes from
     * here.
     */
    val formSharedViewModel by navArgs<RoomsFormsDetailsFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomsFormsDetailAdapter = RoomsFormsDetailAdapter(viewModel, parentFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = layoutInflater.inflate(2131558659, container, false)
        // id always holds the lookup being attempted, so if a lookup returns null the exception
        // below names that view's resource.
        var id = 2131362085
        val approveButton = ViewLookup.findChildViewById(2131362085, view) as MaterialButton?
        if (approveButton != null) {
            id = 2131362100
            val card = ViewLookup.findChildViewById(2131362100, view) as CardView?
            if (card != null) {
                id = 2131362696
                val scroll = ViewLookup.findChildViewById(2131362696, view) as NestedScrollView?
                if (scroll != null) {
                    id = 2131362779
                    val progress = ViewLookup.findChildViewById(2131362779, view) as WaitProgress?
                    if (progress != null) {
                        id = 2131362831
                        val list = ViewLookup.findChildViewById(2131362831, view) as RecyclerView?
                        if (list != null) {
                            id = 2131363060
                            val toolbar = ViewLookup.findChildViewById(2131363060, view) as MaterialToolbar?
                            if (toolbar != null) {
                                id = 2131363133
                                val description =
                                    ViewLookup.findChildViewById(2131363133, view) as ExpandableTextView?
                                if (description != null) {
                                    id = 2131363161
                                    val retryButton =
                                        ViewLookup.findChildViewById(2131363161, view) as AppCompatTextView?
                                    if (retryButton != null) {
                                        id = 2131363227
                                        val backButton = ViewLookup.findChildViewById(2131363227, view) as TextView?
                                        if (backButton != null) {
                                            // Assumes the inflated root is a ConstraintLayout; any
                                            // other root type throws ClassCastException here.
                                            val layout = view as ConstraintLayout
                                            binding = RoomsFormsDetailsBinding(
                                                layout, approveButton, card, scroll,
                                                progress, list, toolbar, description, retryButton, backButton
                                            )
                                            return layout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.apply {

            // Every exit from this screen goes through the confirmation dialog instead of leaving
            // directly.
            val onBackNavigationDebouncer = View.OnClickListener { showErrorDialog() }

            toolbar.setNavigationOnClickListener(onBackNavigationDebouncer)

            layout.announceForAccessibility(formSharedViewModel.form.attributes.name)

            toolbar.title = formSharedViewModel.form.attributes.name

            // The card shows only when the description has non-whitespace text: "   " hides it,
            // while " Intro " shows it with "Intro".
            card.visibility = if (formSharedViewModel.form.attributes.description.trim()
                    .isNotEmpty()
            ) View.VISIBLE else View.GONE

            val trimmedDescription = formSharedViewModel.form.attributes.description.trim()

            description.setExpandableText(trimmedDescription, true, true, false) { }

            approveButton.setOnClickListener {
                viewModel.enableSubmitButton()
            }

            backButton.setOnClickListener {
                showErrorDialog()
            }

            list.apply {
                val manager = LinearLayoutManager(requireContext())
                layoutManager = manager

                adapter = roomsFormsDetailAdapter
                // Size is not fixed because rows can change as sections and approvals update.
                setHasFixedSize(false)
                // Returning false leaves every touch unconsumed, so normal scrolling and row
                // clicks still work.
                setOnTouchListener { _, _ -> false }
            }

            retryButton.setOnClickListener {
                showErrorDialog()
            }

            // Same key that ESignatureDisclosureAgreementFragment sets; the whole list is redrawn
            // because the result does not say which row changed.
            setFragmentResultListener("Approved") { _, result ->
                viewModel.approveAgreement(result)
                list.adapter?.notifyDataSetChanged()
            }

            // The form is stored on the viewModel and loading is set true before the load starts,
            // so controls are disabled from the first frame.
            val form = formSharedViewModel.form
            viewModel.form = form
            viewModel.setLoading(true)
            // Runs in viewModelScope, so the load continues across view recreation, unlike the
            // collectors below that stop with the view.
            viewModel.viewModelScope.launch {
                viewModel.loadForm(form)
            }

            // Collects for the whole view lifetime, keeping the list disabled while loading is
            // true.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.loadingStateFlow.collect { isLoading ->
                    list.isEnabled = !isLoading
                }
            }

            // Approve is enabled only when not loading; binding? guards against emissions after
            // the binding is cleared.
            viewModel.loadingStateFlow.observeWhileResumed(viewLifecycleOwner) { isLoading ->
                binding?.approveButton?.isEnabled = !isLoading
            }

            viewModel.uiEvent.observeWhileResumed(viewLifecycleOwner) {
                showErrorDialog()
            }

            // Each new section starts at the top and redraws every row.
            viewModel.section.observe(viewLifecycleOwner) {
                list.scrollToPosition(0)
                roomsFormsDetailAdapter.notifyDataSetChanged()
            }

            // Tied to viewLifecycleOwner so it is removed with the view; enabled from the start,
            // it intercepts every system back press.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        showErrorDialog()
                    }
                }
            )
        }

        // Outside apply because it needs only the adapter, not the binding.
        viewModel.goToDetail
            .observeWhileStarted(viewLifecycleOwner) {
                roomsFormsDetailAdapter.notifyDataSetChanged()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view hierarchy is not retained by the fragment.
        binding = null
    }

    /**
     * Once leaving is confirmed, the whole layout is disabled before the page closes.
     */
    fun showErrorDialog() {
        val context = requireContext()
        context.showConfirmDialog(2132017537, 2132017536) {
            // If the view is already gone when the user confirms, the disable step is skipped and
            // only the call below runs.
            binding?.let {
                it.layout?.let { constraintLayout ->
                    ViewVisibilityUtils.disable(constraintLayout)
                }
            }
            x1_2.l(this@RoomsFormsDetailsFragment).f()
        }
    }
}
