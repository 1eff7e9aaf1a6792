package app.usecases

import app.auth.AuthRepository
import app.calendar2.Section
import kotlinx.coroutines.flow.StateFlow

/** The section of the app that the user is in, as [AuthRepository] keeps it. */
class GetCurrentSectionUseCase(private val repository: AuthRepository) {
    fun execute(): StateFlow<Section?> = repository.section
}
