package app.threadinfo;

/**
 * The handler of a thread-info event that carries a value (the channel to add members to, the thread to continue
 * to, the member whose profile is asked for): it hands the value to the page's callback.
 */
public final class AddMembersClickLambda extends Qs.i_2 implements Zs.p_2 {
    public final Zs.l_2 $onClick;
    public Object L$0;

    public AddMembersClickLambda(Zs.l_2 onClick, Os.c_2 continuation) {
        super(2, continuation);
        this.$onClick = onClick;
    }

    @Override
    public final Os.c_2 create(Object value, Os.c_2 completion) {
        AddMembersClickLambda lambda = new AddMembersClickLambda(this.$onClick, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AddMembersClickLambda) create(value, (Os.c_2) completion)).invokeSuspend(Is.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ri.o_2.x($result);
        this.$onClick.invoke(this.L$0);
        return Is.z_2.a;
    }
}
