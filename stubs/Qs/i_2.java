// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its minified name. It extends the real
// ContinuationImpl and is a SuspendFunction, as SuspendLambda is; it does not extend SuspendLambda itself because
// the decompiled lambdas implement raw function types, which Java can't join with SuspendLambda's
// FunctionBase<Object>. The decompiled lambdas override create under the minified Continuation type; the real
// create hands on to it.
package Qs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public abstract class i_2 extends ContinuationImpl implements Os.c_2<Object>, SuspendFunction {
    private final int arity;

    public i_2(int arity, Os.c_2 completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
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
