@file:JvmName("MapperUtilsKt")
@file:JvmMultifileClass

package app.mappers

import app.core.result.Result
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess

fun ChatIdHolder<*>.isFailure(): Boolean = this is ResultFailure

fun ChatIdHolder<*>.isSuccess(): Boolean = this is ResultSuccess

/** A screen's load outcome that is a success; where it is, it is read as one. */
@OptIn(ExperimentalContracts::class)
fun <T> Result<T>.isSuccess(): Boolean {
    contract { returns(true) implies (this@isSuccess is app.core.result.ResultSuccess<T>) }
    return this is app.core.result.ResultSuccess
}

/**
 * When T is nullable, a success holding null looks the same as a failure.
 */
fun <T> ChatIdHolder<T>.getValueOrNull(): T? = when (this) {
    is ResultFailure -> null
    is ResultSuccess -> value
}

fun <T> ChatIdHolder<T>.foldResult(
    success: (T) -> Unit,
    failure: () -> Unit,
) {
    // Exactly one of the two callbacks runs.
    when (this) {
        is ResultFailure -> failure.invoke()
        is ResultSuccess -> success.invoke(value)
    }
}

/** Each result's value, or null for a failure. */
fun <T> Flow<ChatIdHolder<T>>.mapValueOrNull(): Flow<T?> = map { it.getValueOrNull() }
