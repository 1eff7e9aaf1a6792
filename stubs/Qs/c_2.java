// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its minified name: the decompiled
// continuations override the real invokeSuspend.
package Qs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements Os.c_2<Object> {
    public c_2(Os.c_2 completion) {
        super(completion);
    }
}
