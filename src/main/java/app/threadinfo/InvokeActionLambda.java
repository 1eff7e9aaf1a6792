/*
 * Adapts a no-argument action to a one-argument call. Each invoke builds a fresh copy bound to the
 * passed continuation, and its invokeSuspend runs the action once and returns the Unit value.
 */
package app.threadinfo;

public final class InvokeActionLambda extends Qs.i_2 implements Zs.l_2 {
    public final Zs.a_2 $action;

    public InvokeActionLambda(Zs.a_2 action, Os.c_2 continuation) {
        super(1, continuation);
        this.$action = action;
    }

    @Override
    public final Os.c_2 create(Os.c_2 completion) {
        return new InvokeActionLambda(this.$action, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((InvokeActionLambda) create((Os.c_2) completion)).invokeSuspend(Is.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ri.o_2.x($result);
        this.$action.invoke();
        return Is.z_2.a;
    }
}
