/*
 * Holds the resume state for a suspending MessageThreadWorker.doWork call: each resume stores the
 * delivered result, flags label and calls doWork again with this same object.
 */
package app.chat.coroutine;

import com.branelor.chat.ui.worker.MessageThreadWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageThreadWorkerContinuation extends ContinuationImpl {



    public int label;
    public final MessageThreadWorker worker;


    public Object result;


    public MessageThreadWorkerContinuation(MessageThreadWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, e.g. a label
        // of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
