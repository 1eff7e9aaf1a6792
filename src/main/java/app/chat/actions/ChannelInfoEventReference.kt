package app.chat.actions

import app.threadinfo.ChannelInfoViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The reference to a view model's event entry that a screen hands its content as `onEvent` (kind 17:
 * ChannelInfoViewModel's add, which sends the event to its handler).
 */
class ChannelInfoEventReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Zs.l_2<Any?, Any?> {
    override fun invoke(event: Any?): Any? {
        (receiver as ChannelInfoViewModel).add(event!!)
        return Unit
    }
}
