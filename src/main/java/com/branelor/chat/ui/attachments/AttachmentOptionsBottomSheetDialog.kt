/*
 * Shows a bottom sheet of actions for a chat message and decides which actions to show. The caller
 * sets canReport, isReadOnly, currentUserId and message before the view is created. onCreateView
 * checks the required option views and stores six of them in a ChatBinding. onViewCreated reads
 * those fields once to set visibility from the message's flag state, then attaches an
 * AttachmentOptionClickListener to every option.
 */
package com.branelor.chat.ui.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import chatbinding.ChatBinding
import com.branelor.chat.ui.models.MessageUI
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import presenters.OptionsPresenter
import threadattachments.AttachmentOptionClickListener
import bindings.ViewLookup as ViewFinder

class AttachmentOptionsBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * lateinit: assigned in onCreateView before onViewCreated reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatBinding

    /**
     * Read only in onViewCreated, so a change after the view is created does not update the sheet.
     */
    var canReport: Boolean = false
    var isReadOnly: Boolean = false
    var currentUserId: String = ""
    /**
     * Defaults to an empty MessageUI until the caller supplies the real message.
     */
    var message: MessageUI = MessageUI()
    var presenter: OptionsPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558440, container, false)
        // Id of the first required child view that is missing, reported below
        var missingId = 2131362072
        // A failed lookup leaves the block through return@run with missingId naming that view, and
        // reaches the throw below.
        run {
            val firstOption =
                ViewFinder.findChildViewById(2131362072, view) as TextView? ?: return@run
            missingId = 2131362076
            val secondOption =
                ViewFinder.findChildViewById(2131362076, view) as TextView? ?: return@run
            missingId = 2131362077
            val thirdOption =
                ViewFinder.findChildViewById(2131362077, view) as TextView? ?: return@run
            missingId = 2131362078
            val fourthOption =
                ViewFinder.findChildViewById(2131362078, view) as MaterialTextView? ?: return@run
            missingId = 2131362079
            val fifthOption =
                ViewFinder.findChildViewById(2131362079, view) as MaterialTextView? ?: return@run
            missingId = 2131363134
            val sixthOption =
                ViewFinder.findChildViewById(2131363134, view) as TextView? ?: return@run
            // This view is checked for presence but not kept in the binding.
            missingId = 2131363265
            ViewFinder.findChildViewById(2131363265, view) as TextView? ?: return@run
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            val root = view as LinearLayout
            binding = ChatBinding(
                root,
                firstOption,
                secondOption,
                thirdOption,
                fourthOption,
                fifthOption,
                sixthOption
            )
            return root
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Sets visibility first, then gives all six options listeners with indexes 0 to 5, whether or
     * not they are visible; the first two options are never hidden here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Read-only mode shows only the fifth option among the four conditional ones, whatever the
        // flag state.
        if (isReadOnly) {
            (binding.fifthView as TextView).visibility = View.VISIBLE
            (binding.thirdView as TextView).visibility = View.GONE
            (binding.fourthView as MaterialTextView).visibility = View.GONE
            (binding.sixthView as MaterialTextView).visibility = View.GONE
        } else {
            (binding.fifthView as TextView).visibility = View.GONE

            // Without report permission, the else branch hides the sixth, fourth and third
            // options.
            if (canReport) {
                (binding.sixthView as MaterialTextView).visibility =
                    when {
                        // The sixth option appears only when the message is not flagged and its
                        // flag details are unresolved.
                        !message.isFlagged() && message.getFlagDetails().isUnresolved() -> View.VISIBLE
                        else -> View.GONE
                    }

                (binding.fourthView as MaterialTextView).visibility =
                    when {

                        // The first matching branch wins: the fourth option shows when someone
                        // other than currentUserId flagged the message, or when the flag is
                        // resolved, whoever flagged it.
                        message.isFlagged() && !message.getFlagDetails()
                            .isFlaggedByMe(currentUserId) -> View.VISIBLE

                        message.getFlagDetails().isResolved() -> View.VISIBLE

                        else -> View.GONE
                    }


                (binding.thirdView as TextView).visibility =
                    when {
                        // The third option needs three checks to pass: flagged, flagged by
                        // currentUserId, and unresolved. If the user flagged it and it is
                        // resolved, the third option is hidden and the fourth shows through
                        // isResolved.
                        !message.isFlagged() -> View.GONE
                        !message.getFlagDetails().isFlaggedByMe(currentUserId) -> View.GONE
                        !message.getFlagDetails().isUnresolved() -> View.GONE
                        else -> View.VISIBLE
                    }
            } else {
                (binding.sixthView as MaterialTextView).visibility = View.GONE
                (binding.fourthView as MaterialTextView).visibility = View.GONE
                (binding.thirdView as TextView).visibility = View.GONE
            }
        }

        (binding.fifthView as TextView).setOnClickListener(AttachmentOptionClickListener(this, 0))
        (binding.sixthView as MaterialTextView).setOnClickListener(AttachmentOptionClickListener(this, 1))
        (binding.fourthView as MaterialTextView).setOnClickListener(AttachmentOptionClickListener(this, 2))
        (binding.thirdView as TextView).setOnClickListener(AttachmentOptionClickListener(this, 3))
        (binding.firstView as TextView).setOnClickListener(AttachmentOptionClickListener(this, 4))
        (binding.secondView as TextView).setOnClickListener(AttachmentOptionClickListener(this, 5))
    }
}
