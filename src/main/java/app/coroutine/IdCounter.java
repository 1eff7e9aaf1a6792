/*
 * Process-wide atomic counter that starts at zero and is shared through one static field.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdCounter {
    public static final AtomicInteger counter = new AtomicInteger(0);
}
