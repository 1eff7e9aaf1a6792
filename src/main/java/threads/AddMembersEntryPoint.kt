package threads

/** The add members page's injector: the fragment takes no injected members, only the component of this type. */
interface AddMembersEntryPoint
