package usecase

import app.result.LoadResult
import kotlinx.coroutines.flow.Flow

/** A use case that a settings view model loads from: [invoke] loads once, [observe] follows the value. */
interface UseCase {
    suspend operator fun invoke(): LoadResult

    fun observe(): Flow<Any?>
}
