/*
 * Holds the resume state for a suspending Step.execute call; each resume saves the result, flags
 * label and calls execute again with this continuation.
 */
package app.chat.coroutine;

import steps.Step;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {



    public int label;
    public final Step step;


    public Object result;


    public StepContinuation(Step step, Continuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, e.g. 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.step.execute(null, this);
    }
}
