/*
 * Holds an error message with a random UUID id and a default display time of 3000 ms.
 */
package app.ui.common

import java.util.UUID

data class ErrorData(
    val id: String = UUID.randomUUID().toString(),
    val message: String,
    val durationMillis: Long = 3000L,
)
