package app.messages.hiddenarchived

/** Which of the user's threads the hidden & archived screen lists: both kinds, the hidden ones or the archived ones. */
sealed interface ThreadFilter

object AllThreads : ThreadFilter

object HiddenThreads : ThreadFilter

object ArchivedThreads : ThreadFilter
