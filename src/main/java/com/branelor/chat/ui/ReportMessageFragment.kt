/*
 * Shows a form for reporting one chat message and feeds what the user picks and types into
 * ReportMessageViewModel. onCreateView checks that every required child view exists and wraps the
 * ones it needs in a ChatBinding. onViewCreated wires the reason group, text watcher, submit
 * button and toolbar to that binding, then collects the view model's state, result and input
 * streams. formState is the request being built: its id comes from the navigation arguments and
 * its reasonType from the chosen reason. Each character count change updates the label and queues
 * a task on a shared daemon Timer, which is cancelled in onDestroy.
 */
package com.branelor.chat.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import chatbinding.ChatBinding
import com.branelor.chat.ui.clicks.ClickDispatcher
import com.branelor.chat.ui.clicks.ViewClickHandler
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import flows.FlowObserver
import java.util.Timer
import reportmessage.CharacterCountTask
import reportmessage.ReasonCheckedChangeListener
import reportmessage.ReportEventCollector
import reportmessage.ReportInputCollector
import reportmessage.ReportMessageFragmentArgs
import reportmessage.ReportMessageViewModel
import reportmessage.ReportReason
import reportmessage.ReportResultCollector
import reportmessage.ReportStateCollector
import reportmodels.ReportMessageRequest
import textwatchers.ReportTextWatcher
import app.shared.ChatUtils
import bindings.ViewLookup as ViewFinder

@AndroidEntryPoint
class ReportMessageFragment : Hilt_ReportMessageFragment() {

    /**
     * Read lazily from the fragment arguments; only message.id is used, copied into formState at
     * the end of onViewCreated.
     */
    val navArgs by navArgs<ReportMessageFragmentArgs>()

    /**
     * Assigned only when onCreateView finds every required view and cleared in onDestroyView, so
     * each later use checks it for null first.
     */
    var binding: ChatBinding? = null
    val reportViewModel by viewModels<ReportMessageViewModel>()

    /**
     * Starts with empty id and reasonType; both are filled in later by this fragment rather than
     * at construction.
     */
    val formState = ReportMessageRequest(id = "", reasonType = "")

    /**
     * Timer(true) runs its thread as a daemon, so it does not keep the process alive; every
     * updateCharacterCount call schedules on this one timer.
     */
    private val countTimer = Timer(true)

    override fun onDestroy() {
        // Cancelling stops the timer thread and drops any count tasks still pending.
        countTimer.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558523, container, false)
        // Id of the first required child view that is missing, reported below
        var missingId = 2131362086
        // Each lookup casts to the expected view type; a null result leaves the block through
        // return@run, so missingId still names the view that failed.
        run {
            val submitButton =
                ViewFinder.findChildViewById(2131362086, view) as MaterialButton? ?: return@run
            missingId = 2131362314
            val reportInput =
                ViewFinder.findChildViewById(2131362314, view) as RequiredFieldTextInputEditText?
                    ?: return@run
            missingId = 2131362497
            ViewFinder.findChildViewById(2131362497, view) as ImageView? ?: return@run
            missingId = 2131362597
            ViewFinder.findChildViewById(2131362597, view) as TextInputLayout? ?: return@run
            missingId = 2131362791
            ViewFinder.findChildViewById(2131362791, view) as RadioButton? ?: return@run
            missingId = 2131362792
            ViewFinder.findChildViewById(2131362792, view) as RadioButton? ?: return@run
            missingId = 2131362793
            ViewFinder.findChildViewById(2131362793, view) as RadioButton? ?: return@run
            missingId = 2131362794
            ViewFinder.findChildViewById(2131362794, view) as RadioButton? ?: return@run
            missingId = 2131362806
            ViewFinder.findChildViewById(2131362806, view) as NestedScrollView? ?: return@run
            missingId = 2131362812
            val reasonGroup =
                ViewFinder.findChildViewById(2131362812, view) as RadioGroup? ?: return@run
            missingId = 2131363060
            val toolbar =
                ViewFinder.findChildViewById(2131363060, view) as MaterialToolbar? ?: return@run
            missingId = 2131363094
            ViewFinder.findChildViewById(2131363094, view) as TextView? ?: return@run
            missingId = 2131363214
            val descriptionText =
                ViewFinder.findChildViewById(2131363214, view) as TextView? ?: return@run
            missingId = 2131363217
            val characterCountText =
                ViewFinder.findChildViewById(2131363217, view) as MaterialTextView? ?: return@run
            missingId = 2131363265
            ViewFinder.findChildViewById(2131363265, view) as TextView? ?: return@run
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            // Only the views kept in locals go into the binding; the others are looked up just to
            // prove they exist.
            binding = ChatBinding(
                root,
                submitButton,
                reportInput,
                reasonGroup,
                toolbar,
                descriptionText,
                characterCountText,
                3
            )
            // Returning from inside run leaves onCreateView, so the throw below runs only when a
            // lookup fails.
            return root
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Asks the root for a fresh layout pass every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        (binding?.root as ConstraintLayout?)?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before the binding null check, so events are collected even if the binding is
        // missing.
        FlowObserver.observe(reportViewModel.events, viewLifecycleOwner, ReportEventCollector(this, null))

        val currentBinding = binding ?: return

        // The span covers index 18 up to 19 exclusive, so exactly one character turns red; the
        // string needs at least 19 characters or setSpan throws.
        val spannable = SpannableString(getString(2132018144))
        spannable.setSpan(
            ForegroundColorSpan(Color.RED),
            18,
            19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        (currentBinding.fifthView as TextView).text = spannable

        (currentBinding.thirdView as RadioGroup).setOnCheckedChangeListener(ReasonCheckedChangeListener(this))

        (currentBinding.secondView as RequiredFieldTextInputEditText).addTextChangedListener(ReportTextWatcher(this, 4))

        (currentBinding.firstView as MaterialButton).setOnClickListener(ClickDispatcher(10, this, currentBinding))

        ChatUtils.launchCollect(
            reportViewModel.reportState, viewLifecycleOwner, ReportStateCollector(currentBinding, null, this), 6
        )
        ChatUtils.launchCollect(
            reportViewModel.reportResult, viewLifecycleOwner, ReportResultCollector(currentBinding, null, this), 6
        )
        ChatUtils.launchCollect(reportViewModel.reportInput, viewLifecycleOwner, ReportInputCollector(currentBinding, null), 6)
        (currentBinding.fourthView as MaterialToolbar).setNavigationOnClickListener(ViewClickHandler(this, 21))

        // Runs after all listeners are attached; reasonType stays empty until onReasonSelected
        // runs.
        formState.id = navArgs.message.id
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Stores the reason's string form and marks a reason as chosen. It then re-reports the current
     * text length, so the counter and timer task refresh; with 12 characters typed this calls
     * updateCharacterCount(12).
     */
    fun onReasonSelected(reason: ReportReason) {
        formState.reasonType = reason.toString()
        reportViewModel.isReasonSelected.value = true
        val currentBinding = binding ?: return
        val text: CharSequence? = (currentBinding.secondView as RequiredFieldTextInputEditText).text
        // A null text skips the count refresh, but the reason is still stored.
        if (text != null) {
            updateCharacterCount(text.length)
        }
    }

    /**
     * Fills the counter label with the length and a fixed limit of 5000; for example, a length of
     * 120 formats with 120 and 5000.
     */
    fun updateCharacterCount(length: Int) {
        val currentBinding = binding
        if (currentBinding != null) {
            (currentBinding.sixthView as MaterialTextView).text = String.format(
                getString(2132017279),
                length,
                5000
            )
        }

        // Runs even when the binding is null. Each call queues a new task 50 ms later, and earlier
        // tasks are not cancelled.
        countTimer.schedule(CharacterCountTask(reportViewModel, length), 50L)
    }
}
