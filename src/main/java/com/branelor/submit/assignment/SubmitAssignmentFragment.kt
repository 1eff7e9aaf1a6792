/*
 * Builds the assignment submission screen. onCreateView inflates the layout, looks up each
 * required child view and wraps them in a HomeBinding. onViewCreated then passes the navigation
 * argument to the view model, wires click listeners and a text watcher to the bound views, and
 * subscribes StateHandler observers and coroutine collectors to the view model's streams. The
 * binding is the state these steps share: it is set only when every lookup succeeds, read with !!
 * in onViewCreated, and cleared in onDestroyView. Binding access is therefore valid only between
 * those two callbacks.
 */
package com.branelor.submit.assignment

import bindings.HomeBinding

import callbacks.ResultHandler

import watchers.ResponseTextWatcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import app.adapter.MultiTypeHolder
import observers.FunctionObserver

import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.HaveQuestionView
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.WaitProgress
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import dagger.hilt.android.AndroidEntryPoint

import flows.observeFlow as collectWithLifecycle

import app.parcel.b_2

import kotlinx.coroutines.launch

import submission.ClickHandler
import submission.EventCollector
import submission.FragmentValueInitializer
import submission.ItemCollector
import submission.StateCollector
import submission.StateHandler
import assignment.SubmitAssignmentAdapter
import assignment.SubmitAssignmentNavArgs
import assignment.SubmitAssignmentViewModel

@AndroidEntryPoint
class SubmitAssignmentFragment : Hilt_SubmitAssignmentFragment() {

    /**
     * This is non-null only while a view exists; holding it past onDestroyView would keep the
     * destroyed view hierarchy alive.
     */
    var binding: HomeBinding? = null

    /**
     * It is scoped to the fragment rather than its view, so the same view model and its state
     * survive view recreation and configuration changes.
     */
    val viewModel: SubmitAssignmentViewModel by viewModels()

    /**
     * This is read lazily from the fragment's arguments on first access, which happens in
     * onViewCreated.
     */
    val args: SubmitAssignmentNavArgs by navArgs()

    /**
     * The initializer runs once, on the first read of fragmentValue.value, and later reads return
     * the cached result.
     */
    val fragmentValue = lazy(FragmentValueInitializer(this, 0))

    /**
     * This is assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SubmitAssignmentAdapter

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(2131558688, group, false)
        // Id of the view looked up last; reported when that view is missing
        var id = 2131361963
        // Each lookup below records its id first and leaves the block on null, so a failure falls
        // through to the throw with the id of the missing view. The casts to nullable types still
        // throw ClassCastException if the view exists with another type.
        run {
            // Some views are only checked for presence and are not passed into the binding.
            if (b_2.f(2131361963, view) as AppBarLayout? == null) return@run
            id = 2131361984
            val attachmentList = b_2.f(2131361984, view) as ExpandableAttachmentList? ?: return@run
            id = 2131361999
            val button = b_2.f(2131361999, view) as MaterialButton? ?: return@run
            id = 2131362004
            val secondButton = b_2.f(2131362004, view) as MaterialButton? ?: return@run
            id = 2131362007
            val thirdButton = b_2.f(2131362007, view) as MaterialButton? ?: return@run
            id = 2131362019
            val chip = b_2.f(2131362019, view) as Chip? ?: return@run
            id = 2131362028
            if (b_2.f(2131362028, view) as Barrier? == null) return@run
            id = 2131362223
            if (b_2.f(2131362223, view) as MaterialCardView? == null) return@run
            id = 2131362221
            val firstCard = b_2.f(2131362221, view) as MaterialCardView? ?: return@run
            id = 2131362228
            val secondCard = b_2.f(2131362228, view) as MaterialCardView? ?: return@run
            id = 2131362315
            val etSubmissionResponse = b_2.f(2131362315, view) as TextInputEditText? ?: return@run
            id = 2131362432
            val haveQuestionView = b_2.f(2131362432, view) as HaveQuestionView? ?: return@run
            id = 2131362486
            val firstImage = b_2.f(2131362486, view) as ImageView? ?: return@run
            id = 2131362488
            if (b_2.f(2131362488, view) as ImageView? == null) return@run
            id = 2131362494
            val secondImage = b_2.f(2131362494, view) as ImageView? ?: return@run
            id = 2131362511
            if (b_2.f(2131362511, view) as ImageView? == null) return@run
            id = 2131362482
            val thirdImage = b_2.f(2131362482, view) as ImageView? ?: return@run
            id = 2131362543
            val linearLayout = b_2.f(2131362543, view) as LinearLayout? ?: return@run
            id = 2131362779
            val waitProgress = b_2.f(2131362779, view) as WaitProgress? ?: return@run
            id = 2131362841
            val recyclerView = b_2.f(2131362841, view) as RecyclerView? ?: return@run
            id = 2131363042
            if (b_2.f(2131363042, view) as TextInputLayout? == null) return@run
            id = 2131363060
            val toolbar = b_2.f(2131363060, view) as MaterialToolbar? ?: return@run
            id = 2131363127
            val firstText = b_2.f(2131363127, view) as TextView? ?: return@run
            id = 2131363146
            val secondText = b_2.f(2131363146, view) as TextView? ?: return@run
            id = 2131363159
            val thirdText = b_2.f(2131363159, view) as TextView? ?: return@run
            id = 2131363176
            val expandableText = b_2.f(2131363176, view) as ExpandableTextView? ?: return@run
            id = 2131363250
            if (b_2.f(2131363250, view) as TextView? == null) return@run
            id = 2131363253
            if (b_2.f(2131363253, view) as MaterialTextView? == null) return@run
            id = 2131363254
            val fourthText = b_2.f(2131363254, view) as TextView? ?: return@run
            id = 2131363265
            val fifthText = b_2.f(2131363265, view) as TextView? ?: return@run
            id = 2131363267
            if (b_2.f(2131363267, view) as MaterialTextView? == null) return@run
            // This throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            binding = HomeBinding(
                root,
                attachmentList, button, secondButton, thirdButton, chip,
                firstCard, secondCard, etSubmissionResponse, haveQuestionView, firstImage, secondImage,
                thirdImage, linearLayout, waitProgress, recyclerView, toolbar,
                firstText, secondText, thirdText, expandableText, fourthText,
                fifthText,
            )
            // Returning here skips the throw below, which is reached only through return@run.
            return root
        }
        // getResourceName turns the numeric id into its resource name so the message is readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View) {
        // This runs on every view creation, including recreations where the view model already
        // holds earlier state.
        viewModel.initialize(
            args.assignment
        )

        (binding!!.expandableText as ExpandableTextView).setOnClickListener(ClickHandler(this, 5))

        (binding!!.attachmentList as ExpandableAttachmentList).setOnClickListener(ClickHandler(this, 0))

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed.
        // LiveData delivers the latest value to a new observer once the new view is started.
        viewModel.submissionState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 1)))

        binding!!.actionView.setOnClickListener(ClickHandler(this, 1))

        (binding!!.toolbar as MaterialToolbar).setNavigationOnClickListener(ClickHandler(this, 2))

        viewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 2)))
        viewModel.errorState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 3)))

        (binding!!.actionButton as MaterialButton).setOnClickListener(ClickHandler(this, 3))

        (binding!!.secondActionButton as MaterialButton).setOnClickListener(ClickHandler(this, 4))

        (binding!!.haveQuestionView as HaveQuestionView).setOnSendMessageClickListener(
            MultiTypeHolder(this, 21))

        viewModel.questionState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 4)))
        // This is launched in the view's scope, so it is cancelled when the view is destroyed and
        // started again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch(block = StateCollector(this, null))
        viewModel.responseState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 7)))
        (binding!!.etSubmissionResponse as TextInputEditText).addTextChangedListener(ResponseTextWatcher(this, 8))

        // RecyclerView
        adapter = SubmitAssignmentAdapter(viewModel)
        // A new adapter is made for each view because the previous RecyclerView is gone; it shares
        // the view model, which outlives the view.
        binding!!.recyclerView.adapter = adapter

        viewModel.listState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 8)))
        (binding!!.thirdActionButton as MaterialButton).setOnClickListener(ClickHandler(this, 6))

        viewModel.uploadState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 9)))
        // Like the collector above, this runs in the view's scope and ends with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = ItemCollector(this, null))
        viewModel.attachmentState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 10)))
        viewModel.teacherState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 11)))
        viewModel.dialogState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 12)))
        viewModel.messageState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 13)))
        // responseState gets a second observer here with a different handler, so LiveData calls
        // both observers on each change.
        viewModel.responseState.observe(viewLifecycleOwner, FunctionObserver(8, StateHandler(this, 0)))
        collectWithLifecycle(
            viewModel.events,
            viewLifecycleOwner,
            EventCollector(this, null),
        )

        U().a().a(viewLifecycleOwner, ResultHandler(7, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is cleared after super so the destroyed views can be collected; any !! access after
        // this throws until onCreateView runs again.
        binding = null
    }
}
