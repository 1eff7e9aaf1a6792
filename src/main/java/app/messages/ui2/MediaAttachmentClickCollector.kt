/*
 * Passes each collected value, cast to OnMessageMediaAttachmentClick, to transform with
 * source::emit as the output, while holding source.mutex.
 */
package app.messages.ui2

import app.messages.ui2.ThreadMessageActionsLambda as MessageActionsSuspendLambda

class MediaAttachmentClickCollector(
    private val source: GlobalMessageActionsViewModel,
    private val transform: MessageActionsSuspendLambda,
) {
    suspend fun collect(value: Any?) {
        source.mutex.lock()
        // The unlock is in finally, so a failed cast or a throwing transform still releases the
        // mutex.
        try {
            transform.invoke(value as MessageListEvents.OnMessageMediaAttachmentClick, source::emit)
        } finally {
            source.mutex.unlock()
        }
    }
}
