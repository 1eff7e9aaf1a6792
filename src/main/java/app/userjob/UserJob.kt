/*
 * Wraps a CompletableJob so that each child attached through it is tagged with the user id current
 * at attach time. attachChild asks userIdProvider for the id, wraps the child in a UserChildJob
 * and hands it to the delegate. Every other job call goes to the delegate. The CoroutineContext
 * methods use the interface defaults, so this wrapper, not the delegate, is the element a context
 * holds.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.userjob

import com.google.android.gms.internal.measurement.D1_2
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
internal class UserJob(
    private val delegate: CompletableJob,
    private val userIdProvider: () -> String?,
) : CompletableJob by delegate {
    private val logger by D1_2.N(this, "Chat:UserJob")

    // Context lookups resolve against this job itself, not the delegate.
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super<CompletableJob>.get(key)

    /**
     * Folding visits only this job as a single element, so the delegate never appears in a fold.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super<CompletableJob>.minusKey(key)

    /**
     * userIdProvider is called once per attach, and a null id is kept as null in the child.
     */
    override fun attachChild(child: ChildJob): ChildHandle {
        val userId = userIdProvider()
        val childJob = UserChildJob(userId, child)
        return delegate.attachChild(childJob)
    }

    /**
     * Calls userIdProvider on each call, so the text shows the id current at that moment.
     */
    override fun toString(): String = "UserJob(userId=${userIdProvider()})"
}
