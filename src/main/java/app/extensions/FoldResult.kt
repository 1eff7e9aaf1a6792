package app.extensions

import app.result.LoadResult
import app.result.Success
import app.result.Token

/** Hands a success's data to [onSuccess], or a failure's error to [onFailure]. */
suspend fun foldResult(result: LoadResult, onSuccess: suspend (Any?) -> Unit, onFailure: suspend (Token?) -> Unit) {
    if (result is Success) onSuccess(result.data) else onFailure(result.error)
}

/** Whether the load gave its data. */
fun LoadResult.isSuccessful(): Boolean = this is Success
