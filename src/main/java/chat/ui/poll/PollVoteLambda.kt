package chat.ui.poll

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.models.Vote

/**
 * Forwards a poll option, an answer text or a vote, depending on [index],
 * together with the message and the poll to [onPollAction].
 */
class PollVoteLambda(
    val onPollAction: Function3<Message, Poll, Any, Unit>,
    val grossTotal: Message,
    val poll: Poll,
    val index: Int,
) : Function1<Any, Unit> {
    /**
     * Index 0 expects an Option and 1 expects a String. Any other index expects a Vote. A
     * mismatched argument makes the cast throw ClassCastException before onPollAction runs.
     */
    override fun invoke(p0: Any) {
        when (index) {
            0 -> {
                    onPollAction.invoke(grossTotal, poll, p0 as Option)
            }

            1 -> {
                    onPollAction.invoke(grossTotal, poll, p0 as String)
            }

            else -> {
                    onPollAction.invoke(grossTotal, poll, p0 as Vote)
            }
        }
    }
}
