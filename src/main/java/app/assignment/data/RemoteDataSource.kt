/*
 * Wraps repository and service calls in Success or Failure results, handing data on only when
 * isLoaded reports the response as loaded.
 */
package app.assignment.data

import app.assignment.model.AssignmentRequest
import app.assignment.remote.AssignmentService
import app.assignment.repository.AssignmentRepository
import app.result.Failure
import app.result.Success
import app.state.Loaded
import app.state.ext.isLoaded

class RemoteDataSource(private val repository: AssignmentRepository) {

    suspend fun fetchAssignments(
        networkRequest: AssignmentRequest
    ): Any {
        val response = repository.execute(networkRequest)

        return if (isLoaded(response)) {
            Success(response)
        } else {
            Failure()
        }
    }

    suspend fun fetchByCode(code: String): Any {
        // The repository's service is cast to AssignmentService, so a service of any other type
        // throws ClassCastException here.
        val result = (repository.service as AssignmentService).getByCode(code)

        return if (isLoaded(result)) {
            val success = result as Loaded<*>
            // Unwraps the Loaded value, whereas fetchAssignments wraps the whole response.
            Success(success.value)
        } else {
            Failure()
        }
    }
}
