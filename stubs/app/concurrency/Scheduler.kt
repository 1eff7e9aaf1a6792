// Stand-in for the monitoring SDK's safe scheduling that app.subscriptions.TaskRunnable calls: the task is scheduled on
// the executor, and an executor that refuses it (shut down) is logged, not thrown.
package app.concurrency

import app.logging.Logger
import app.logging.model.LogLevel
import app.logging.model.LogTarget
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object Scheduler {
    @JvmStatic
    fun schedule(
        executor: ScheduledExecutorService,
        operation: String,
        delay: Long,
        unit: TimeUnit,
        logger: Logger,
        task: Runnable
    ): ScheduledFuture<*>? = try {
        executor.schedule(task, delay, unit)
    } catch (e: RejectedExecutionException) {
        logger.log(LogLevel.ERROR, LogTarget.MAINTAINER, { "Unable to schedule $operation task on the executor" }, e)
        null
    }
}
