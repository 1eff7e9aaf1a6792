package callbacks

/** A callback that a registry calls back into [owner]; [kind] tells which of the owner's callbacks it is. */
class TaggedCallback(val owner: Any, val kind: Int)
