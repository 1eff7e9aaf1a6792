package state

/** The list's spacing of the thread attachments page (thread info's listSpacing), in dp; nothing reads it. */
class PaneState(val value: Int)
