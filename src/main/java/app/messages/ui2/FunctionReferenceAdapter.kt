package app.messages.ui2

import app.viewmodel.MenuEventViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The thread view model's `emit` as a one-argument function, the state update that [DownloadAttachmentCollector]
 * hands its handler (kind 19): a bound reference to [MenuEventViewModel.emit] on its receiver.
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        (receiver as MenuEventViewModel<*, *>).emit(state)
        return Unit
    }
}
