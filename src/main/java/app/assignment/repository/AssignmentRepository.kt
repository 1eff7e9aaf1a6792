package app.assignment.repository

import app.assignment.model.AssignmentRequest
import app.assignment.remote.AssignmentService

/** The assignments' repository over [service]: a request is a submission to turn in. */
class AssignmentRepository(val service: AssignmentService) {
    suspend fun execute(request: AssignmentRequest) = service.submit(request)
}
