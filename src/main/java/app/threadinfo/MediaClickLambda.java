package app.threadinfo;

/**
 * The handler of a thread-info click event that leads to a page of the channel (its media, files or pinned messages):
 * it hands the channel's id to the page's callback.
 */
public final class MediaClickLambda extends Qs.i_2 implements Zs.l_2 {
    public final Zs.l_2 $onClick;
    public final String $channelId;

    public MediaClickLambda(Os.c_2 continuation, Zs.l_2 onClick, String channelId) {
        super(1, continuation);
        this.$onClick = onClick;
        this.$channelId = channelId;
    }

    @Override
    public final Os.c_2 create(Os.c_2 completion) {
        return new MediaClickLambda(completion, this.$onClick, this.$channelId);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((MediaClickLambda) create((Os.c_2) completion)).invokeSuspend(Is.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ri.o_2.x($result);
        this.$onClick.invoke(this.$channelId);
        return Is.z_2.a;
    }
}
