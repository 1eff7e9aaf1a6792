package app.assignment.model

/** A submission of the assignment [assignmentId]: the student's [response], turned in. */
data class AssignmentRequest(val assignmentId: String, val response: String)
