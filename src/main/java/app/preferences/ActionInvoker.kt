/*
 * Packs up to five captured values and a selector, kind, into one two-argument function, so one
 * class can serve several callers. Kinds 0, 1 and 3, and any other value, cast the captured values
 * to the types their target expects and pass them, with the first argument, to a rendering call.
 * For these kinds the second argument is ignored. Kind 2 instead treats the arguments as a
 * continue flag and a sent Message and reports the send. A captured value of the wrong type for
 * the chosen kind fails with a ClassCastException only when invoke runs.
 */
package app.preferences

import app.channels.ChannelRequest
import app.channels.ui.renderChannelRequest
import app.chat.messages.MessageListViewModel
import app.chat.ui2.PollOptionRow
import app.chat.ui3.AppUtils
import app.messages.events.MessageSentInfo
import app.messages.events.MessageSentMentionInfo
import app.messages.ui2.AttachmentPreviewRequest
import app.messages.ui2.OnMessageSentWithMentions
import app.participants.ChatParticipant
import com.branelor.global.messages.ui.models.BranelorAttachment
import com.google.crypto.tink.shaded.protobuf.n0_2
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Shared two-argument callback; [kind] selects which captured values are used and how.
 */
class ActionInvoker(
    val param1: Boolean,
    val param0: Any?,
    val param2: Any?,
    val param3: Any?,
    val param4: Any?,
    changed: Int,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Takes param0 before param1 and forwards every value, in the primary constructor's order,
     * without changing it.
     */
    constructor(
        param0: Any?,
        param1: Boolean,
        param2: Any?,
        param3: Function<*>,
        param4: r0.p_2,
        changed: Int,
        kind: Int,
    ) : this(param1, param0, param2, param3, param4, changed, kind)

    /**
     * Builds the kind 2 handler: param4 holds the send callback and param3 the continuation taking
     * the flag and message, while changed is fixed at 0.
     */
    constructor(
        param1: Boolean,
        viewModel: MessageListViewModel,
        param2: String,
        param3: Function2<*, *, *>,
        param4: e0.c0_2<*>,
    ) : this(param1, viewModel, param2, param3, param4, 0, 2)

    override fun invoke(p0: Any?, p1: Any?) {
        when (kind) {
            0 -> {
                PollOptionRow(
                    param0 as ChatParticipant,
                    param1,
                    param2 as List<ChatParticipant>,
                    param3 as Function1<ChatParticipant, Unit>,
                    param4 as r0.p_2,
                    p0 as e0.k_2,
                    e0.w_2.G(1),
                )
            }

            1 -> {
                n0_2.o(
                    param1,
                    param0 as BranelorAttachment,
                    param2 as User,
                    param3 as Function1<Any, Unit>,
                    param4 as r0.p_2,
                    p0 as e0.k_2,
                    e0.w_2.G(1),
                )
            }

            2 -> {
                val updatedContinueCallback = p0 as Boolean
                val message = p1 as Message

                // When param1 is true, nothing is reported; the continuation at the end runs in
                // both cases, after any reporting.
                if (!param1) {
                    val sendCallback = param4 as e0.c0_2<*>
                    // The callback is read from the holder's value at call time, so the latest one
                    // assigned is used, and the mention report below reads it again.
                    val currentSendCallback = sendCallback.value as Function1<AttachmentPreviewRequest, Unit>
                    val vm = param0 as MessageListViewModel
                    // getChannel() is asserted non-null here and below, so a view model without a
                    // channel throws before any callback is called.
                    val memberCount = vm.getChannel()!!.memberCount
                    val attachmentsSize = message.attachments.size
                    val isChannelNameSet =
                        vm.getChannel()!!.name.length > 0

                    currentSendCallback(
                        AttachmentPreviewRequest(
                            MessageSentInfo(
                                param2 as String,
                                updatedContinueCallback,
                                memberCount,
                                attachmentsSize,
                                isChannelNameSet,
                                message,
                            ),
                        ),
                    )

                    // The mention report is sent only when the message lists mentioned user ids,
                    // and always after the plain send report.
                    if (!message.mentionedUsersIds.isEmpty()) {
                        val userRoles =
                            message.mentionedUsers.mapNotNull { user ->
                                val metadata = user.extraData["metadata"] as? Map<*, *>
                                // Users whose extraData has no metadata map are dropped, but a map
                                // lacking role still yields the text null. For example, one user
                                // with role teacher and one without metadata give [teacher].
                                metadata?.let { it["role"].toString() }
                            }

                        (sendCallback.value as Function1<OnMessageSentWithMentions, Unit>)(
                            OnMessageSentWithMentions(
                                MessageSentMentionInfo(
                                    param2 as String,
                                    vm.getChannel(),
                                    message.attachments.size,
                                    vm.getChannel()!!.name.length > 0,
                                    message,
                                    userRoles,
                                ),
                            ),
                        )
                    }
                }
                (param3 as Function2<Boolean, Message, Unit>).invoke(updatedContinueCallback, message)
            }

            3 -> {
                AppUtils.renderSelectableTitleRow(
                    param1,
                    param0 as String,
                    param2 as String,
                    param3 as r0.s_2,
                    param4 as Function0<Unit>,
                    p0 as e0.k_2,
                    e0.w_2.G(1),
                )
            }

            else -> {
                renderChannelRequest(
                    param0 as ChannelRequest,
                    param1,
                    param2 as Function2<ChannelRequest, Boolean, Unit>,
                    param3 as Function0<Unit>,
                    param4 as r0.p_2,
                    p0 as e0.k_2,
                    e0.w_2.G(1),
                )
            }
        }
    }
}
