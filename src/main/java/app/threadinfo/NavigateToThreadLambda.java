package app.threadinfo;

/**
 * The handler of the thread to continue to, a thread-info event that carries a value (a ContinueToThread): it hands
 * the value to the page's callback.
 */
public final class NavigateToThreadLambda extends Qs.i_2 implements Zs.p_2 {
    public final Zs.l_2 $onClick;
    public Object L$0;

    public NavigateToThreadLambda(Zs.l_2 onClick, Os.c_2 continuation) {
        super(2, continuation);
        this.$onClick = onClick;
    }

    @Override
    public final Os.c_2 create(Object value, Os.c_2 completion) {
        NavigateToThreadLambda lambda = new NavigateToThreadLambda(this.$onClick, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NavigateToThreadLambda) create(value, (Os.c_2) completion)).invokeSuspend(Is.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ri.o_2.x($result);
        this.$onClick.invoke(this.L$0);
        return Is.z_2.a;
    }
}
