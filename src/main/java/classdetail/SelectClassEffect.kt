/*
 * Handles a SelectClass event in a fixed order: update the ward if one is given, set the current
 * class, send a class_switched analytics event, then pass a new state to the collector. The room
 * id for analytics is read from the view model state, and the new state is a copy of readState.
 */
package classdetail

import app.analytics.AnalyticsEmpty
import app.wards.SetCurrentWardUseCase
import params.RoomSwitchParams
import app.analytics.AmplitudeTracker
import events.MessageFilter
import app.classes.SetCurrentClassUseCase
import usecase.SetWardClassListUseCase

class SelectClassEffect(
    private val setCurrentClassUseCase: SetCurrentClassUseCase,
    private val analytics: AmplitudeTracker,
    private val viewModel: ClassDetailViewModel,
    private val setCurrentWardUseCase: SetCurrentWardUseCase,
    private val setWardClassListUseCase: SetWardClassListUseCase
) {
    suspend operator fun invoke(
        intent: SelectClass,
        collector: (ChatRouteState) -> Unit
    ) {
        val wardId = intent.wardId
        // A null wardId skips both ward updates; when present, the ward is set before its class
        // list.
        if (wardId != null) {
            setCurrentWardUseCase.invoke(wardId)
            setWardClassListUseCase.invoke(wardId)
        }

        setCurrentClassUseCase.invoke(intent.classId)
        // Read only after setCurrentClassUseCase returns, so it holds whatever state the view
        // model has at that moment.
        val currentRoomId = viewModel.readState.currentRoomId
        val event = RoomSwitchParams(
            ou.q_2.h0(currentRoomId, ":", currentRoomId),
            ou.q_2.h0(intent.targetRoomId, ":", intent.targetRoomId)
        )
        val properties = buildMap {
            put("ui_source", "Bottom Navigation")
            put("room_id_from", event.roomIdFrom)
            put("room_id_to", event.roomIdTo)
        }
        analytics.client.track("class_switched", properties, AnalyticsEmpty)
        // Resets filteredClasses to the full classes list, so earlier filtered results are
        // replaced by all classes.
        collector(
            viewModel.readState.copy(
                filteredClasses = viewModel.readState.classes,
                closeAction = MessageFilter
            )
        )
    }
}
