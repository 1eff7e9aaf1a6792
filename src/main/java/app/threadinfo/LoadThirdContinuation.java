/*
 * Hooks back into ChannelDataSource.load. It records the resumed value, marks resultLabel with the
 * sign bit, and re-invokes load passing null and itself.
 */
package app.threadinfo;

public final class LoadThirdContinuation extends Qs.c_2 {
    public final ChannelDataSource $host;
    public Object result;
    public int resultLabel;

    public LoadThirdContinuation(ChannelDataSource channelDataSource, Os.c_2 completion) {
        super(completion);
        this.$host = channelDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.$host.load(null, this);
    }
}
