/*
 * Wraps a ChildJob and forwards every ChildJob call to it, adding a user id that only toString
 * shows.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.userjob

import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
internal class UserChildJob(
    val userId: String?,
    private val delegate: ChildJob,
) : ChildJob by delegate {
    override fun toString(): String = "UserChildJob(userId='$userId')"
}
