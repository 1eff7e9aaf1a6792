package com.branelor.chat.ui.clicks

import app.chat.thread.SendMessage
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.senderbox.SenderCenterBox

/**
 * The legacy chat's case of the merged one-argument lambda app.chat.thread.MultiLambda (which can't compile yet), moved
 * here with its lines unchanged; [caseIndex] selects which one runs on the captured value.
 */
class MultiLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            12 -> {
                val message = arg as String
                val listener = (captured as SenderCenterBox).listener
                // With no listener the message is dropped without error. A listener that is not a
                // MessagesThreadFragment throws.
                if (listener != null) {
                    val fragment = listener as MessagesThreadFragment
                    fragment.threadViewModel.onAction(SendMessage(message))
                }
                Unit
            }
            else -> Unit
        }
    }
}
