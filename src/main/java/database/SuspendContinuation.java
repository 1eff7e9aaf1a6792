/*
 * Saved state for a suspended DatabaseExecutor.execute call, holding its resume label, executor,
 * session and result; on resume it stores the result, sets the label's sign bit and calls execute
 * again with itself as the continuation.
 */
package database;

import coroutines.BaseContinuation;
import db.Database;

public final class SuspendContinuation extends BaseContinuation {

    public int label;
    public DatabaseExecutor executor;

    public Database session;
    public Object result;

    public final DatabaseExecutor owner;

    public SuspendContinuation(DatabaseExecutor owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed
        label |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
