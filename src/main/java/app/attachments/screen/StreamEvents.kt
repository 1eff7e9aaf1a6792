package app.attachments.screen

/** The rooms streams' events, which the view model's handlers take. */
sealed interface StreamEvent

/** The stream's posts loaded again from the first page. */
internal data object RefreshStreams : StreamEvent

/** The next page asked for; the paged list loads it as it scrolls, so the handler has nothing more to do. */
internal data object LoadNextPage : StreamEvent

/** A failed load tried again: the stream is loaded again. */
internal data object RetryLoading : StreamEvent

/** The error shown dismissed; the state keeps no error (the paged list holds it). */
internal data object DismissError : StreamEvent

/** The rooms user asked for. */
internal data object LoadRoomsUser : StreamEvent

/** Whether the app's language is another than the content's, as ClassChangeCheck finds it. */
internal data class QuickContactsLambda(val isTranslatedByGoogle: Boolean) : StreamEvent

/** The user's classes loaded for the user and wards received: the event that StreamsStateLoader takes. */
typealias LoadClasses = OnUserAndWardsReceived

/** A class of the user or of a ward, as the class switcher lists it. */
typealias CurrentClass = domain.ClassRoom

/** The state now, as StreamsStateLoader reads it. */
fun AttachmentsViewModel.currentState(): StreamsScreenState = AttachmentsViewModel.currentState(this)
