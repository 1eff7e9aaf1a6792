/*
 * Carries a resumed value back into ChannelDataSource.load, holding it in result until load runs
 * again.
 */
package app.threadinfo;

public final class LoadResultContinuation extends Qs.c_2 {
    public final ChannelDataSource $host;
    public Object result;
    public int resultLabel;

    public LoadResultContinuation(ChannelDataSource channelDataSource, Os.c_2 continuation) {
        super(continuation);
        this.$host = channelDataSource;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the call as resumed for load's state machine
        this.resultLabel |= Integer.MIN_VALUE;
        // Example: a label of 3 becomes -2147483645 here, so its low bits still read 3. load is
        // then re-entered with null and this object.
        return this.$host.load(null, this);
    }
}
