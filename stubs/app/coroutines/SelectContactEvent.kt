// Stand-in for kotlinx.coroutines' Job under a made-up name (the scope that app/lifecycle/state/LifecycleJobObserver
// cancels when its lifecycle is destroyed): holds the real job and hands cancel on to it.
package app.coroutines

import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException

class SelectContactEvent(@JvmField val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)
}
