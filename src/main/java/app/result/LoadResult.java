/*
 * Base for a two-case result: getData returns a Success payload and getError returns a Failure's
 * Token, each giving null for the other case; any other subclass makes both throw
 * NoWhenBranchMatchedException.
 */
package app.result;

import kotlin.NoWhenBranchMatchedException;

public abstract class LoadResult {

    public final Object getData() {
        if (this instanceof Success) {
            return ((Success) this).data;
        }
        if (this instanceof Failure) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    public final Token getError() {
        if (this instanceof Success) {
            return null;
        }
        if (this instanceof Failure) {
            return ((Failure) this).error;
        }
        throw new NoWhenBranchMatchedException();
    }
}
