package app.channel

import app.result.Success
import app.subscriptions.GetChannelUseCase
import app.threadinfo.ChannelInfoViewModel
import app.threadinfo.showChannelOf
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Channel lambdas; [kind] selects the one run. 4: for each connected user (none: nothing), looks the channel
 * [channelId] up and emits it. 14: loads the thread-info screen's channel again and shows it.
 */
class ChannelLambda private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val getChannelUseCase: GetChannelUseCase?,
    private val channelId: String,
) : suspend (Any) -> Unit, suspend (FlowCollector<Any?>, Any?) -> Unit {

    constructor(receiver: Any?, continuation: Continuation<Unit>?, kind: Int) : this(kind, receiver, null, "")

    constructor(continuation: Continuation<Unit>?, getChannelUseCase: GetChannelUseCase, channelId: String, kind: Int) :
        this(kind, null, getChannelUseCase, channelId)

    override suspend fun invoke(event: Any) {
        if (kind == 14) {
            val viewModel = receiver as ChannelInfoViewModel
            showChannelOf(viewModel, viewModel.getChannelUseCase.getChannel(ChannelInfoViewModel.stateOf(viewModel).channel.cid))
        }
    }

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        if (kind == 4 && value != null) {
            val result = getChannelUseCase!!.getChannel(channelId)
            if (result is Success) collector.emit(result.data)
        }
    }
}
