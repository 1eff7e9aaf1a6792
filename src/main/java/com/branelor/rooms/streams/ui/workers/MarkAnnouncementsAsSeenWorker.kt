package com.branelor.rooms.streams.ui.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

/**
 * The class stream's work of marking announcements as seen ("announcementIds"); the first commit names no more of its
 * work than that input, so it hands the ids on as its output, and fails without them.
 */
class MarkAnnouncementsAsSeenWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val ids = inputData.getIntArray("announcementIds") ?: return Result.failure()
        return Result.success(workDataOf("announcementIds" to ids))
    }
}
