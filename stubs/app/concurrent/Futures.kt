// Stand-ins for the pieces of androidx.concurrent's AbstractResolvableFuture that its atomic helper names: the future,
// its listener and waiter records (a listener's task and executor, a waiter's thread and the next waiter).
package app.concurrent

import java.util.concurrent.Executor

open class ResolvableFuture<V>

class Listener(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField var next: Listener? = null
}

class Waiter {
    @JvmField @Volatile var thread: Thread? = null
    @JvmField @Volatile var next: Waiter? = null
}
