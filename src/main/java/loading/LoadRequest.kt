package loading

/** What ContentSlot.load fills the slot with: the suspending call that fetches the content. */
class LoadRequest(val fetch: suspend () -> Any?)
