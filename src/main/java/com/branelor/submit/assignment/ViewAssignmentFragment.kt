package com.branelor.submit.assignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import assignment.AssignmentFragmentAction
import assignment.assignmentEventLifecycleCollector
import assignment.assignmentStateLifecycleCollector
import assignmentdetails.AssignmentDetailsViewModel
import com.branelor.submit.R
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import databinding.ViewAssignmentBinding
import kotlinx.coroutines.launch
import ui.Messages

/**
 * The assignment page (its id in the arguments): the assignment's title and description and the user's response,
 * turned in with the button (marked as done where the assignment asks for no submission); a load that fails is told
 * and leaves the page.
 */
class ViewAssignmentFragment : Fragment() {
    val viewModel: AssignmentDetailsViewModel by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    var _binding: ViewAssignmentBinding? = null

    val workManagerLazy: Lazy<WorkManager> = lazy { AssignmentFragmentAction(this, 0).invoke() as WorkManager }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewAssignmentBinding.inflate(inflater, container, false)
        _binding = binding
        binding.toolbar.setNavigationOnClickListener { AssignmentFragmentAction(this, 1).invoke() }
        binding.btnAssignmentSubmit.setOnClickListener { viewModel.submit(binding.etAssignmentResponse.text.toString()) }
        viewLifecycleOwner.lifecycleScope.launch { assignmentStateLifecycleCollector(this@ViewAssignmentFragment) }
        viewLifecycleOwner.lifecycleScope.launch { assignmentEventLifecycleCollector(this@ViewAssignmentFragment) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.errors.collect { Messages.showMessage(binding.root, it, false, 126) } }
                viewModel.assignmentState.collect { assignment ->
                    if (assignment == null) return@collect
                    binding.toolbar.title = assignment.title
                    binding.tvAssignmentTitle.text = assignment.title
                    binding.tvAssignmentDescription.text = assignment.description
                    val submission = assignment.submission
                    if (submission.turnedIn) binding.etAssignmentResponse.setText(submission.response)
                    binding.etAssignmentResponse.isEnabled = !submission.turnedIn
                    binding.btnAssignmentSubmit.isEnabled = !submission.turnedIn
                    binding.btnAssignmentSubmit.setText(
                        when {
                            submission.turnedIn -> R.string.assignment_turned_in
                            assignment.requiresSubmission -> R.string.assignment_turn_in
                            else -> R.string.assignment_mark_as_done
                        }
                    )
                }
            }
        }
        return binding.root
    }

    /** The message thread worker's state: once it is done the page tells whether the question went out. */
    fun collectMessageWorkState(info: WorkInfo?) {
        val root = _binding?.root ?: return
        when (info?.state) {
            WorkInfo.State.SUCCEEDED -> Messages.showMessage(root, R.string.assignment_question_sent, false, 126)
            WorkInfo.State.FAILED -> Messages.showMessage(root, R.string.assignment_question_failed, false, 126)
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
