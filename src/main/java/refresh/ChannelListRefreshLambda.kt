package refresh

/** Loads the channel list again. */
class ChannelListRefreshLambda(@JvmField val channelListViewModel: mq.t_2?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        channelListViewModel!!.refresh()
    }
}
