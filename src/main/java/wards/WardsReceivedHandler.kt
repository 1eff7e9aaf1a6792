package wards

import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsEmpty
import app.wards.WardInfo
import classdetail.ChatRouteState
import classdetail.ClassDetailViewModel
import classdetail.OnUserAndWardsReceived
import results.ResultSuccess
import usecase.GetAllClassesUseCase
import kotlin.coroutines.Continuation

/**
 * Loads the user's classes (by ward) once the user and the wards are known, and shows them all in the switcher; a user
 * with no class at all is tracked (`zero_classes`). A failed load leaves the switcher as it was.
 */
class WardsReceivedHandler(
    private val getAllClassesUseCase: GetAllClassesUseCase,
    private val analytics: AmplitudeTracker,
    private val viewModel: ClassDetailViewModel,
    completion: Continuation<*>?,
) : suspend (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(event: Any?, update: Any?) {
        val received = event as OnUserAndWardsReceived
        val result = getAllClassesUseCase(received.user, received.wards.filterIsInstance<WardInfo>())
        if (result !is ResultSuccess) return
        if (result.value.values.all { it.isEmpty() }) analytics.client.track("zero_classes", emptyMap(), AnalyticsEmpty)
        (update as (ChatRouteState) -> Unit)(viewModel.readState.copy(classes = result.value, filteredClasses = result.value))
    }
}
