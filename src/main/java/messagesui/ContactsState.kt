package messagesui

/** The media list's injector (Hilt_MediaListFragment's): the fragment takes no injected members, only the component of this type. */
interface ContactsState
