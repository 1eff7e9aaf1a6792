package assignmentmodels

/** An assignment of a class, with the user's [submission] of it. */
data class Assignment(
    val id: String,
    val title: String,
    val description: String,
    val requiresSubmission: Boolean,
    val submission: Submission,
)

/** A student's submission of an assignment: the [response] given and whether it is turned in. */
data class Submission(val id: String, val turnedIn: Boolean, val response: String)
