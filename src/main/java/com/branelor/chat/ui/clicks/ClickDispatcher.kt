package com.branelor.chat.ui.clicks

import android.view.View
import androidx.lifecycle.viewModelScope
import chatbinding.ChatBinding
import chatdata.ReportMessageTask
import chatthread.ReportResultHandler
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText
import extensions.orFalse
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The legacy chat pages' cases of the merged click listener app.ui.callbacks.ClickDispatcher (which can't compile
 * yet), moved here with their lines unchanged; [action] selects the handler, which works on [target] and [payload].
 * Case 10, the report page's send: its form keeps the message's id as id, and its binding (ChatBinding) holds the
 * comment as its second view.
 */
class ClickDispatcher(val action: Int, val target: Any, val payload: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            10 -> {
                val f = target as ReportMessageFragment
                val p = payload as ChatBinding
                val viewModel = f.reportViewModel
                val formState = f.formState
                val messageId = formState.id
                val content = (p.secondView as RequiredFieldTextInputEditText).text.toString()
                val reasonType = formState.reasonType
                // Only one report may be in flight at a time
                if (!viewModel.isReporting.value.orFalse()) {
                    viewModel._isReporting.value = true
                    flow(ReportMessageTask(viewModel.repository, messageId, content, reasonType))
                        .onEach(ReportResultHandler(viewModel, messageId))
                        .launchIn(viewModel.viewModelScope)
                }
            }
        }
    }
}
