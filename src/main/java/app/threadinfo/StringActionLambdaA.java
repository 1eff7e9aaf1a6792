/*
 * Defers a call that hands one fixed string to a callback. Each invoke builds a fresh copy tied to
 * the passed continuation and runs it, and the copy calls the callback with the string.
 */
package app.threadinfo;

public final class StringActionLambdaA extends Qs.i_2 implements Zs.l_2 {
    public final Zs.l_2 $callback;
    public final String $url;

    public StringActionLambdaA(Os.c_2 continuation, Zs.l_2 callback, String str) {
        super(1, continuation);
        this.$callback = callback;
        this.$url = str;
    }

    @Override
    public final Os.c_2 create(Os.c_2 completion) {
        return new StringActionLambdaA(completion, this.$callback, this.$url);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((StringActionLambdaA) create((Os.c_2) completion)).invokeSuspend(Is.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ri.o_2.x($result);
        // The same captured string is passed on every run.
        this.$callback.invoke(this.$url);
        return Is.z_2.a;
    }
}
