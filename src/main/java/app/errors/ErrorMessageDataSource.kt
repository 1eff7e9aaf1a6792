package app.errors

import kotlinx.coroutines.flow.MutableStateFlow

/** The message thread's error message (a send the chat service refused), kept for the app while it runs. */
object ErrorMessageDataSource {
    val errorMessage = MutableStateFlow<String?>(null)
}
