package com.branelor.chat.ui.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.result.Success
import com.branelor.app.ApplicationComponent
import com.branelor.app.MainApplication
import io.getstream.chat.android.models.Message

/**
 * The message thread work for a message ("message_id", as the assignment page enqueues it): it finds the message on
 * the app's chat client and gives its thread ("thread_id", the cid) with its id; it fails without an id, or where the
 * chat client has no such message.
 */
open class MessageThreadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val messageId = inputData.getString("message_id") ?: return Result.failure()
        val component = (applicationContext as MainApplication).generatedComponent() as ApplicationComponent
        val message = (component.chatClient.getMessage(messageId).execute() as? Success)?.data as Message?
            ?: return Result.failure()
        return Result.success(workDataOf("message_id" to messageId, "thread_id" to message.cid))
    }
}
