package app.state

import app.result.LoadResult

/** A call's result under the names the home feed's and the channels' loads give it: app.result's load result. */
typealias DataState = LoadResult

typealias SuccessState = app.result.Success

typealias ErrorState = app.result.Failure

typealias GenericError = result.GenericError

/** Whether the call gave its data. */
fun DataState.isSuccessful(): Boolean = this is SuccessState
