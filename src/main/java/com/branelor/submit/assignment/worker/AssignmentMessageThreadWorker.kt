package com.branelor.submit.assignment.worker

import android.content.Context
import androidx.work.WorkerParameters
import com.branelor.chat.ui.worker.MessageThreadWorker

/** The assignment page's message thread work for a message ("message_id"): the chat module's [MessageThreadWorker]. */
class AssignmentMessageThreadWorker(context: Context, params: WorkerParameters) : MessageThreadWorker(context, params)
