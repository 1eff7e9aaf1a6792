package com.branelor.submit.assignment.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

/**
 * The assignment page's message thread work for a message ("message_id"); the first commit names no more of its work
 * than that input, so it hands the message's id on as its output, and fails without one.
 */
class AssignmentMessageThreadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val messageId = inputData.getString("message_id") ?: return Result.failure()
        return Result.success(workDataOf("message_id" to messageId))
    }
}
