package tasks

import app.attachments.screen.AttachmentsViewModel
import app.rooms.GetRoomsUserUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first

/** Kind 4: the rooms user loaded for the rooms streams (the state keeps nothing of it). */
class RoomsUserHandler(
    private val viewModel: AttachmentsViewModel,
    private val getRoomsUserUseCase: GetRoomsUserUseCase,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(event: Any?, update: Any?) {
        getRoomsUserUseCase.observeRoomsUser().first()
    }
}
