package com.branelor.chat.ui.clicks

import android.view.View
import app.chat.data.RemoveFlagBlock
import app.chat.thread.FlagRemovedBlock
import app.settings.FlagUtils as BooleanUtils
import app.viewmodel.e0_2
import androidx.recyclerview.widget.RecyclerView
import Bu.L0_2
import Bu.l_2
import Bu.t_2
import Bu.y_2
import com.branelor.chat.ui.MessagesThreadMembersFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.material.textfield.TextInputLayout
import picker.PickerController

/**
 * The legacy chat pages' cases of the merged click listener app.gallery.ViewClickHandler (which can't compile yet),
 * moved here with their lines unchanged but for findNavController's minified name (w1_2.A is x1_2.l; BooleanUtils is FlagUtils), and
 * in 28 the sender box's input holder (MessageInputHolder, in no file) is its [PickerController], its send callback the
 * moved [MultiLambda], and the end icon's refresh (Material's package-private EndCompoundLayout and IconHelper) the
 * layout's public refreshEndIconDrawableState, which does the same; [clickType]
 * selects the action run on [target].
 */
class ViewClickHandler(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            19 -> {
                // MessagesThreadMembersFragment
                x1_2.l(target as MessagesThreadMembersFragment).f()
            }
            20 -> {
                // RemoveMessageFlagBottomSheetDialog remove flag
                val dialog = target as RemoveMessageFlagBottomSheetDialog
                val viewModel = dialog.viewModel
                val message = dialog.message
                // While a removal is in progress further clicks are ignored. A null state counts
                // as not removing.
                if (!BooleanUtils.orFalse((viewModel.isRemovingFlag.A as L0_2<*>).value as Boolean?)) {
                    // The flag is set before the request starts, so a second click during the
                    // request cannot start another.
                    viewModel._isRemovingFlag.n(null, true)
                    val messageFlagId = message.flagDetails.messageFlagId
                    val repository = viewModel.repository
                    t_2.y(y_2(l_2(RemoveFlagBlock(repository, messageFlagId, null)),
                        FlagRemovedBlock(null, message, viewModel), 4), e0_2.k(viewModel))
                }
            }
            21 -> {
                // ReportMessageFragment
                x1_2.l(target as ReportMessageFragment).f()
            }
            24 -> {
                // MessagesThreadAttachmentsFragment
                x1_2.l(target as MessagesThreadAttachmentsFragment).f()
            }
            28 -> {
                // Message input send
                val holder = target as PickerController
                val editText = (holder.textInputLayout as TextInputLayout).editText
                val s = editText?.text
                val visibility = (holder.documentsView as RecyclerView).visibility
                val callback = holder.listener as MultiLambda?
                val action = if (visibility == 0 || (holder.imagesView as RecyclerView).visibility == 0 ||
                    BooleanUtils.orFalse(if (s != null) !s.isBlank() else null)) callback else null
                if (action != null) {
                    action.invoke(s.toString())
                    // The text is cleared only after the callback has received its string.
                    if (s != null) s.clear()
                    (holder.textInputLayout as TextInputLayout).refreshEndIconDrawableState()
                }
            }
        }
    }
}
