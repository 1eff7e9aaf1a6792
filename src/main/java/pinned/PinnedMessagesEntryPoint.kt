package pinned

/** The pinned messages page's injector: the fragment takes no injected members, only the component of this type. */
interface PinnedMessagesEntryPoint
