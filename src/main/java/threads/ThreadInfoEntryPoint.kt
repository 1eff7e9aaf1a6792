package threads

/** The thread info page's injector: the fragment takes no injected members, only the component of this type. */
interface ThreadInfoEntryPoint
