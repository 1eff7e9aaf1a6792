/*
 * Turns an OnUserAndWardsReceived event into a new screen state. It loads ward members from the
 * repository, groups their classes per ward sorted by name, and passes a copy of the view model's
 * current state to onState.
 */
package app.attachments.screen

import app.locale.GetClassUseCase
import app.locale.GetCurrentLocaleUseCase
import kotlinx.coroutines.flow.first
import app.mappers.getValueOrNull
import app.wards.WardInfo
import app.wards.data.WardRepository

class StreamsStateLoader(
    private val wardRepository: WardRepository,
    private val viewModel: AttachmentsViewModel,
    private val userUseCase: GetCurrentLocaleUseCase,
    private val classUseCase: GetClassUseCase,
) {
    suspend operator fun invoke(event: OnUserAndWardsReceived, onState: (StreamsScreenState) -> Unit) {
        val chatSession = event.user
        val isUserGuardian = chatSession.isUserGuardian()
        val wards = event.wards
        val currentWard = event.currentWard
        // Members are read as a map from ward id to classes. A null value returns early, so
        // onState is not called.
        val wardMembers =
            wardRepository.getWardMembers().getValueOrNull() as Map<String, List<CurrentClass>>?
                ?: return
        // Guardians get one entry per ward, in list order, and a null ward or an unknown id maps
        // to an empty list. Other users get a single null key holding the "me" classes.
        val classesMap: Map<WardInfo?, List<CurrentClass>> = if (isUserGuardian) {
            val map = LinkedHashMap<WardInfo?, List<CurrentClass>>()
            for (wardInfo in wards) {
                map[wardInfo] = if (wardInfo != null) {
                    wardMembers[wardInfo.id]?.sortedBy { it.name }
                        ?: emptyList()
                } else {
                    emptyList()
                }
            }
            map
        } else {
            val list = wardMembers["me"]
            buildMap<WardInfo?, List<CurrentClass>> {
                put(null, list?.sortedBy { it.name } ?: emptyList())
            }
        }
        val viewModel2 = viewModel
        // For guardians, currentUserId is the current ward's id, or empty if there is none; for
        // other users it is the session's user id. Translation is flagged when the locale code
        // differs from the default.
        onState.invoke(
            viewModel2.currentState()
                .copy(
                    isUserGuardian = isUserGuardian,
                    currentUserId = if (isUserGuardian) currentWard?.id ?: "" else chatSession.userId.orEmpty(),
                    isTranslatedByGoogle = userUseCase.currentLocale().first().code != GetClassUseCase.defaultLocale.code,
                    classesMap = classesMap,
                ),
        )
    }
}
