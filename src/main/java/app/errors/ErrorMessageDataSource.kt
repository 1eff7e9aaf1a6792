package app.errors

import kotlinx.coroutines.flow.MutableStateFlow

/** The message thread's error message (a send the chat service refused), one for the app while it runs. */
class ErrorMessageDataSource {
    val errorMessage = MutableStateFlow<String?>(null)
}
