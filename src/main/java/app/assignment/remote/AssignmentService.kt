package app.assignment.remote

import app.assignment.model.AssignmentRequest
import app.state.LoadError
import app.state.LoadState
import app.state.Loaded

/** The assignments' calls on [api], each giving its outcome as a [LoadState]. */
class AssignmentService(private val api: AssignmentApi) {
    /** The assignment whose id is [code]. */
    suspend fun getByCode(code: String): LoadState = load { api.getAssignment(code) }

    /** Turns in [request]'s response; gives the assignment with its submission. */
    suspend fun submit(request: AssignmentRequest): LoadState = load { api.submit(request.assignmentId, mapOf("response" to request.response)) }

    private inline fun load(call: () -> Any): LoadState = try {
        Loaded(call())
    } catch (e: Exception) {
        LoadError(e)
    }
}
