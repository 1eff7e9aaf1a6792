// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its minified name: the same class as the
// made-up-package stand-in Qs.SuspendLambda, which it extends. The decompiled lambdas override create under the
// minified Continuation type; the real create hands on to it.
package Qs;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends SuspendLambda implements Os.c_2<Object> {
    public i_2(int arity, Os.c_2 completion) {
        super(arity, completion);
    }

    public Os.c_2 create(Os.c_2 completion) {
        return (Os.c_2) super.create(completion);
    }

    public Os.c_2 create(Object value, Os.c_2 completion) {
        return (Os.c_2) super.create(value, completion);
    }

    @Override
    public Continuation create(Continuation completion) {
        return create(Os.c_2.of(completion));
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(value, Os.c_2.of(completion));
    }
}
