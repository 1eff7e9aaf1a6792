/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by invoking it and unboxing the result
 * as a Boolean.
 */
package app.messages.contacts;

import app.callbacks.DispatchLambda;
import app.chat.thread.MultiLambda;
import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

public final class KindPredicate implements Predicate {

    public final int kind;

    public final Function1 predicate;

    public KindPredicate(int kind, Function1 predicate) {
        this.kind = kind;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        // Kinds 0 and 1 require the function to be a DispatchLambda, and kind 2 and all other
        // kinds require a MultiLambda. A mismatch throws ClassCastException, and a null result
        // throws NullPointerException when unboxed.
        switch(this.kind) {
            case 0:
            
                return ((Boolean) ((DispatchLambda)this.predicate).invoke(obj)).booleanValue();
            case 1:
            
                return ((Boolean) ((DispatchLambda)this.predicate).invoke(obj)).booleanValue();
            case 2:
            
                return ((Boolean) ((MultiLambda)this.predicate).invoke(obj)).booleanValue();
            default:
            
        }
        return ((Boolean) ((MultiLambda)this.predicate).invoke(obj)).booleanValue();
    }
}
