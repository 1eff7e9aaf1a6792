// Stand-in for the job that Stream's client gives a scope inherited from its own (kind 16: a supervisor job under
// the client's), under the made-up name jobs.JobFactory.
package jobs

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class JobFactory(private val kind: Int) : (Job) -> Job {
    override fun invoke(parent: Job): Job = SupervisorJob(parent)
}
