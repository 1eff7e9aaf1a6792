/*
 * Wraps a Zs.a_2 action as a one-argument lambda taking a continuation. invoke builds a fresh copy
 * through create and runs invokeSuspend on it, which calls action.invoke() synchronously and
 * returns Unit.
 */
package app.preferences;

public final class RunActionLambda extends Qs.i_2 implements Zs.l_2 {
    public final Zs.a_2 action;

    public RunActionLambda(Zs.a_2 action, Os.c_2 continuation) {
        super(1, continuation);
        this.action = action;
    }

    @Override
    public final Os.c_2 create(Os.c_2 continuation) {
        return new RunActionLambda(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        RunActionLambda record = (RunActionLambda) create((Os.c_2) obj);
        kotlin.Unit unit = Is.z_2.a;
        record.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ps.a_2 suspended = Ps.a_2.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        // Runs before Unit is returned; an exception thrown here propagates out of invoke.
        this.action.invoke();
        return Is.z_2.a;
    }
}
