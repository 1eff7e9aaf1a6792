package app.flow

/** What the profile's state updates (StateTransformer kinds 9 and 10) write for a hidden or an archived thread. */
object Hidden

object Archived
