package users

import app.attachments.screen.AttachmentsViewModel
import app.attachments.screen.OnUserAndWardsReceived
import app.wards.WardInfo
import model.ChatSession
import kotlin.coroutines.Continuation

/**
 * Kind 2: the signed-in user, the guardian's wards and the current ward, handed to the rooms streams together (combine's
 * transform; it sends the event and does not suspend).
 */
class UserWardsCombiner(private val viewModel: AttachmentsViewModel, completion: Continuation<*>?, private val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(user: Any?, wards: Any?, currentWard: Any?, continuation: Any?): Any? =
        viewModel.onEvent(OnUserAndWardsReceived(user as ChatSession, wards as List<WardInfo?>, currentWard as WardInfo?))
}
