/*
 * Routes one click to one of many handlers, chosen by the integer action code fixed at
 * construction. Each branch casts target and payload to the types it expects, so a listener must
 * be built with a matching code and pair of objects, or the cast throws ClassCastException. The
 * handlers show Material date or time pickers through a fragment manager, launch coroutines in a
 * view model's scope, reveal row controls with a ChangeBounds transition and a runnable posted
 * after 3000 ms, or invoke callbacks and then dismiss dialogs. No state is kept beyond the three
 * constructor values, so one instance can be reused across clicks.
 */
package app.ui.callbacks

import android.app.Activity
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText
import com.branelor.media.formsv2.details.ESignatureEmailValidationFragment
import com.branelor.media.formsv2.details.models.FormV2UI
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import io.getstream.android.push.permissions.snackbar.SnackbarNotificationPermissionHandler
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import attachmentlist.Signals
import attachmentpaging.DelayedShow
import attachmentpaging.ItemHolder
import attachmentpaging.Mode
import attachmentpaging.PagedAdapter
import attachmentpaging.SecondDelayed
import attachmentpaging.SecondHolder
import attachmentpaging.ThirdDelayed
import attachmentpaging.ThirdHolder
import binder.ChatParticipant
import bindings.AttributionBinding
import chatdata.ReportMessageTask
import chatmodels.MessageType
import chatthread.DialogAction
import app.chat.thread.MultiLambda
import chatthread.ReportResultHandler
import chatthread.ThreadRequest
import dialogs.BottomDialog
import app.callbacks.DispatchingFunction
import esignature.SentinelBinding
import extensions.orFalse
import flagging.AttachmentFlagger
import formfields.DateFieldHolder
import formfields.DateTimeFieldHolder
import formfields.SchoolHolder
import formfields.TimeFieldHolder
import formsv2list.FormV2DetailsDirection
import formsv2list.FormsHolder
import handlers.DateHandler
import app.livefeed.model.LiveFeedUI
import notices.Dismisser
import pickers.PickerState
import positions.PositionInfo
import reportmodels.ReportTarget
import schoolpicker.SchoolPositionTask
import schoolselect.SchoolSelectTask
import schoolselect.SchoolsHolder
import schoolselect.SchoolsViewModelHolder
import selections.DateSelection
import selections.TimeSelection
import span.FlagHolder
import span.MessageActions
import span.MessageExpandTask
import span.MessageHolder
import span.MessagesThreadAdapter
import span.ThreadActions

/**
 * One click listener shared by many views; [action] selects the handler, which works on [target] and [payload].
 */
class ClickDispatcher(val action: Int, val target: Any, val payload: Any) : View.OnClickListener {

    /**
     * The clicked view may be null, and only branches 8 and 19 pass it on. Any code without its
     * own branch, 10 and 22 included, reaches else, which casts target to MaterialTimePicker.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val function = target as DispatchingFunction
                val p = payload as LiveFeedUI
                // Every live-feed image is mapped to its url, and the viewer is opened at index 0,
                // the first image.
                function.invoke(p.liveFeedImages.map { it.url }.toTypedArray(), 0)
            }
            1 -> {
                val s = target as Signals
                val p = payload as AttachmentUI
                s.onAttachment(p)
            }
            2 -> {
                val b = target as SentinelBinding
                val p = payload as ESignatureEmailValidationFragment
                // This is a two-step flow. A click while the container is visible hides it, shows
                // the header and relabels the action button. A later click, once the header is
                // visible, finishes validation with an empty string and false. If neither view is
                // visible, nothing happens.
                if (b.container.visibility == View.VISIBLE) {
                    b.header.visibility = View.VISIBLE
                    b.container.visibility = View.GONE
                    // requireContext throws if the fragment is no longer attached when the click
                    // arrives.
                    val string = p.requireContext().getString(2132018190)
                    b.action.text = string
                } else if (b.header.visibility == View.VISIBLE) {
                    p.finishWithValidation("", false)
                }
            }
            3 -> {
                val b = target as MaterialDatePicker<*>
                val p = payload as DateFieldHolder
                // The field's context must be Hilt's FragmentContextWrapper, and its base context
                // must be a FragmentActivity. The picker is shown through that activity's
                // supportFragmentManager with a null tag, and either cast fails for a view
                // inflated from another context.
                b.show(((p.binding.dateField.context as FragmentContextWrapper).baseContext as FragmentActivity).supportFragmentManager, null)
            }
            4 -> {
                val b = target as MaterialDatePicker<*>
                val p = payload as DateTimeFieldHolder
                // Branch 5 uses the same date-time field to reach the activity for its time
                // picker, so both pickers of that field share one fragment manager.
                b.show(((p.binding.dateTimeField.context as FragmentContextWrapper).baseContext as FragmentActivity).supportFragmentManager, null)
            }
            5 -> {
                val t = target as MaterialTimePicker
                val p = payload as DateTimeFieldHolder
                val theContext = (p.binding.dateTimeField.context as FragmentContextWrapper).baseContext as FragmentActivity
                val fm = theContext.supportFragmentManager
                t.show(fm, null)
            }
            6 -> {
                val h = target as SchoolHolder
                val p = payload as PositionInfo
                val viewModel = h.viewModel
                // The holder's bindingAdapterPosition is read at click time, together with the
                // payload's position. Because the task runs in viewModelScope, it is cancelled if
                // the view model is cleared.
                viewModel.viewModelScope.launch(block = SchoolPositionTask(viewModel, p.position, h.bindingAdapterPosition))
            }
            7 -> {
                val b = target as MaterialTimePicker
                val p = payload as TimeFieldHolder
                val theContext = (p.binding.timeField.context as FragmentContextWrapper).baseContext as FragmentActivity
                b.show(theContext.supportFragmentManager, null)
            }
            8 -> {
                val func = target as SnackbarNotificationPermissionHandler
                val p = payload as Activity
                // The handler's static onActionClick receives the handler, the activity and the
                // clicked view.
                SnackbarNotificationPermissionHandler.onActionClick(func, p, v)
            }
            9 -> {
                val f = target as MessagesThreadFragment
                val p = payload as ThreadUI
                // Schedules are sent only while isScheduleEnabled is true. Otherwise, or when the
                // schedule list is null, the request carries null.
                f.viewModel.navigate(
                    ThreadRequest(
                        p.id,
                        if (f.viewModel.isScheduleEnabled.value) f.viewModel.notificationSchedules.value?.toTypedArray() else null
                    )
                )
            }
            // 10: its lines stand in com/branelor/chat/ui/clicks/ClickDispatcher.kt (the report page's send).
            11 -> {
                val adapter = target as MessagesThreadAdapter
                val p = payload as MessageHolder
                // The item is looked up at the absolute adapter position when the click happens. A
                // null item, for example a placeholder, makes the click a no-op.
                val item = adapter.getItem(p.absoluteAdapterPosition)
                item?.let {
                    val binding = p.binding
                    // The row expands only when its timestamp is still hidden and the status is
                    // not 2. A second click on an expanded row does nothing.
                    if (binding.timestamp.visibility != View.VISIBLE && it.status != 2) {
                        // The transition must begin before the visibility changes so that
                        // ChangeBounds can animate the new layout.
                        TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
                        binding.timestamp.visibility = View.VISIBLE
                        // The divider shows only for broadcast messages and is set to GONE for
                        // every other type.
                        binding.broadcastDivider.visibility = if (it.messageType == MessageType.MESSAGE_TYPE_BROADCAST) View.VISIBLE else View.GONE
                        binding.bOptions.visibility = View.VISIBLE
                        p.host.viewModel.viewModelScope.launch(block = MessageExpandTask(p))
                    }
                }
            }
            12 -> {
                val a = target as AttachmentUI
                val h = payload as FlagHolder
                // Clicks on attachments that are already flagged are ignored. For the rest, the
                // holder's listener is cast to AttachmentFlagger.
                if (!a.isFlagged) {
                    (h.listener as AttachmentFlagger).onAttachmentClicked(a)
                }
            }
            13 -> {
                val cb = target as ThreadActions
                val item = payload as ReportTarget
                // Thread rows forward the report target to the ThreadActions callback, while
                // branch 14 does the same for messages.
                cb.onOptionClick.invoke(item)
            }
            14 -> {
                val cb = target as MessageActions
                val mes = payload as ReportTarget
                cb.onOptionClick.invoke(mes)
            }
            15 -> {
                val h = target as FormsHolder
                val f = payload as FormV2UI
                // The form itself is wrapped in the details direction and handed to the view model
                // for navigation.
                h.viewModel.navigate(FormV2DetailsDirection(f))
            }
            16 -> {
                val a = target as PagedAdapter
                val h = payload as ItemHolder
                // The position is read at click time, and a null item leaves the row untouched.
                // Each reveal posts a DelayedShow after 3000 ms on the revealed view's queue, with
                // 1 for the options button and 0 for the timestamp.
                val position = h.bindingAdapterPosition
                if (a.getItem(position) != null) {
                    // The options button is revealed only while the adapter's mode is not END. The
                    // timestamp below is revealed in every mode.
                    if (a.mode != Mode.END) {
                        val b = h.binding
                        if (b.bOptions.visibility != View.VISIBLE) {
                            TransitionManager.beginDelayedTransition(b.root, ChangeBounds())
                            b.bOptions.visibility = View.VISIBLE
                            val delayed = DelayedShow(h, 1)
                            h.binding.bOptions.postDelayed(delayed, 3000L) // delay in milliseconds
                        }
                    }

                    val b = h.binding
                    if (b.timestamp.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(b.root, ChangeBounds())
                        b.timestamp.visibility = View.VISIBLE
                        val delayed = DelayedShow(h, 0)
                        h.binding.timestamp.postDelayed(delayed, 3000L) // delay in milliseconds
                    }
                }
            }
            17 -> {
                val a = target as PagedAdapter
                val h = payload as SecondHolder
                val position = h.bindingAdapterPosition
                if (a.getItem(position) != null) {
                    // This works the same way as branch 16, but for SecondHolder, whose options
                    // view is optionsButton and whose runnable is SecondDelayed.
                    if (a.mode != Mode.END) {
                        val b = h.binding
                        if (b.optionsButton.visibility != View.VISIBLE) {
                            TransitionManager.beginDelayedTransition(b.root, ChangeBounds())
                            b.optionsButton.visibility = View.VISIBLE
                            val delayed = SecondDelayed(h, 1)
                            h.binding.optionsButton.postDelayed(delayed, 3000L) // delay in milliseconds
                        }
                    }

                    val b = h.binding
                    if (b.timestamp.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(b.root, ChangeBounds())
                        b.timestamp.visibility = View.VISIBLE
                        val delayed = SecondDelayed(h, 0)
                        h.binding.timestamp.postDelayed(delayed, 3000L) // delay in milliseconds
                    }
                }
            }
            18 -> {
                val a = target as PagedAdapter
                val h = payload as ThirdHolder
                val position = h.bindingAdapterPosition
                if (a.getItem(position) != null) {
                    val b = h.binding
                    // Both option views are shown if either one is hidden, with no mode check.
                    // Only one ThirdDelayed with 1 is posted, on bOptions, to cover the pair.
                    if (b.bOptions.visibility != View.VISIBLE || b.bOptionsSent.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(b.root, ChangeBounds())
                        b.bOptions.visibility = View.VISIBLE
                        b.bOptionsSent.visibility = View.VISIBLE
                        val delayed = ThirdDelayed(h, 1)
                        h.binding.bOptions.postDelayed(delayed, 3000L) // delay in milliseconds
                    }


                    val b1 = h.binding
                    // The timestamp is revealed separately, with its own ThirdDelayed carrying 0
                    // and the same 3000 ms delay.
                    if (b1.timestamp.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(b1.root, ChangeBounds())
                        b1.timestamp.visibility = View.VISIBLE
                        val delayed = ThirdDelayed(h, 0)
                        h.binding.timestamp.postDelayed(delayed, 3000L) // delay in milliseconds
                    }

                }
            }
            19 -> {
                val d = target as Dismisser
                val c = payload as View.OnClickListener
                // The wrapped listener runs first, with the same view, and dispatchDismiss(1) runs
                // only after it returns.
                c.onClick(v)
                d.dispatchDismiss(1)
            }
            20 -> {
                val h = target as SchoolsViewModelHolder
                val s = payload as ChatParticipant
                val viewModel = h.viewModel
                // The sheet is dismissed right after the task is launched, without waiting for the
                // coroutine to finish.
                viewModel.viewModelScope.launch(block = SchoolSelectTask(viewModel, s))
                h.sheet.dismiss()
            }
            21 -> {
                val schoolList =
                    (target as SchoolsHolder).viewModel
                val selectedSchool = payload as ChatParticipant

                // An empty selection (a missing one starts empty) simply takes the tapped school.
                if (schoolList.selectedSchools == null) schoolList.selectedSchools = arrayListOf()
                if (schoolList.selectedSchools!!.isEmpty()) {
                    schoolList.selectedSchools!!.add(selectedSchool)
                } else {
                    // The scan matches by id, not by object identity. For example, with [A(1),
                    // B(2)] selected, tapping id 2 leaves [A], while tapping id 3 gives [A, B, C].
                    var found = false
                    for (school in schoolList.selectedSchools!!) {
                        if (school.id == selectedSchool.id) {
                            found = true
                            break
                        }
                    }

                    if (found) {
                        // Remove the school if it was already selected
                        schoolList.selectedSchools!!.removeIf { it.id == selectedSchool.id }
                    } else {
                        // Add the school if it was not found
                        schoolList.selectedSchools!!.add(selectedSchool)
                    }
                }
            }
            // 22: its lines stand in formlist/FormClickListener.kt (a pending form's row opens its details).
            23 -> {
                val d = target as DialogAction
                val b = payload as BottomDialog
                // The action runs before the dialog is dismissed. If it throws, the dialog stays
                // open.
                d.invoke()
                b.dismiss()
            }
            24 -> {
                val d = target as DialogAction
                val b = payload as BottomDialog
                // This repeats branch 23 step for step for a second dialog action.
                d.invoke()
                b.dismiss()
            }
            25 -> {
                val cb = target as MultiLambda
                val s = payload as TimeSelection
                // The callback receives the selection's value rather than the TimeSelection
                // wrapper.
                cb(s.value)
            }
            26 -> {
                val cb = target as DateHandler
                val s = payload as DateSelection
                // The callback receives the selection's value.
                cb(s.value)
            }
            27 -> {
                val cb = target as DateHandler
                val s = payload as DateSelection
                // This branch passes the DateSelection object itself rather than its value, unlike
                // branch 26.
                cb(s)
            }
            28 -> {
                val d = target as MaterialDatePicker<*>
                val s = payload as PickerState
                // The picker is shown through the fragment manager held by PickerState, with a
                // null tag.
                d.show(s.manager, null)
            }
            else -> {
                val t = target as MaterialTimePicker
                val s = payload as PickerState
                // The fallback shows a time picker through the PickerState's fragment manager, the
                // same way branch 28 shows its date picker.
                t.show(s.manager, null)
            }
        }
    }
}
