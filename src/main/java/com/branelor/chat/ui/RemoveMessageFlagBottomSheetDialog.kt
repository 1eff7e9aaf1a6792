/*
 * Bottom sheet that asks to remove a message's flag. F inflates and binds the layout. e0 adds a
 * show listener and a back-key listener to the BottomSheetDialog it gets from super. Q wires the
 * remove button and collects the view model's flagRemovedEvent while the view lives.
 */
package com.branelor.chat.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.branelor.chat.ui.clicks.ViewClickHandler
import chatcore.BackKeyListener
import app.chat.thread.DismissOnFlagRemovedCollector
import app.chat.thread.FlagRemovalResult
import app.chat.thread.MessagesThreadViewModel
import com.branelor.chat.ui.models.MessageUI
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import flagdialog.RemoveFlagBinding
import flowext.collectIn
import sheets.DialogShowListener

@AndroidEntryPoint
class RemoveMessageFlagBottomSheetDialog : Hilt_RemoveMessageFlagBottomSheetDialog() {

    /**
     * These are lateinit, so reading one before it is assigned throws. F assigns binding, and
     * viewModel must be set before Q runs.
     */
    lateinit var message: MessageUI
    lateinit var binding: RemoveFlagBinding
    lateinit var viewModel: MessagesThreadViewModel

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = layoutInflater.inflate(2131558522, group, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131362077
        // missingId tracks the lookup in progress. Both TextViews must exist, but only the button
        // is kept in the binding.
        val removeButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362077)
        if (removeButton != null) {
            missingId = 2131363216
            if (ViewBindings.findChildViewById<TextView>(view, 2131363216) != null) {
                missingId = 2131363265
                if (ViewBindings.findChildViewById<TextView>(view, 2131363265) != null) {
                    val root = view as ConstraintLayout
                    binding = RemoveFlagBinding(root, removeButton, 7)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun e0(bundle: Bundle?): Dialog {
        // The cast requires super to return a BottomSheetDialog; any other Dialog type throws
        // ClassCastException.
        val bottomSheetDialog = super.e0(bundle) as BottomSheetDialog
        bottomSheetDialog.run {
            setOnShowListener(DialogShowListener(bottomSheetDialog, this@RemoveMessageFlagBottomSheetDialog, 2))
            setOnKeyListener(BackKeyListener(this@RemoveMessageFlagBottomSheetDialog, 1))
        }
        return bottomSheetDialog
    }

    override fun Q(view: View) {
        // Passing true here also makes the dialog cancelable, so touching outside the sheet
        // cancels it.
        dialog?.setCanceledOnTouchOutside(true)
        (binding.removeButton as MaterialButton).setOnClickListener(
            ViewClickHandler(this, 20)
        )
        // Dismisses the sheet when the view model reports the flag removal.
        collectIn(viewModel.flagRemovedEvent, viewLifecycleOwner, DismissOnFlagRemovedCollector(this, null) as suspend (FlagRemovalResult) -> Unit)
    }
}
