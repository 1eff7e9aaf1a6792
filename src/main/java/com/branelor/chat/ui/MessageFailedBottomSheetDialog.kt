package com.branelor.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.branelor.chat.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet of a message whose sending failed (the messages thread page opens it): resend it or delete it; either
 * option closes the sheet.
 */
class MessageFailedBottomSheetDialog : BottomSheetDialogFragment() {
    var onDeleteMessageSelected: (() -> Unit)? = null
    var onResendMessageSelected: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.message_failed_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.message_failed_resend).setOnClickListener {
            onResendMessageSelected?.invoke()
            dismiss()
        }
        view.requireViewById<View>(R.id.message_failed_delete).setOnClickListener {
            onDeleteMessageSelected?.invoke()
            dismiss()
        }
    }
}
