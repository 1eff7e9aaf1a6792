// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a made-up package. It extends the real
// ContinuationImpl and is a SuspendFunction, as SuspendLambda is; it does not extend SuspendLambda itself because
// the decompiled lambdas implement raw function types, which Java can't join with SuspendLambda's
// FunctionBase<Object>.
package Qs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public abstract class SuspendLambda extends ContinuationImpl implements SuspendFunction {
    private final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
