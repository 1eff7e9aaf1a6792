package datastate

/** Data that is either still on its way ([Loading]) or there ([Loaded]). */
sealed class DataState<out T>

object Loading : DataState<Nothing>()

data class Loaded<out T>(val data: T) : DataState<T>()
