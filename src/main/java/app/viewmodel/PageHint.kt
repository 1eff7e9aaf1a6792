package app.viewmodel

/**
 * Receives each value that ViewModelCollectCoroutine collects from its flow.
 */
fun interface PageHint {
    suspend fun invoke(value: Any?)
}
