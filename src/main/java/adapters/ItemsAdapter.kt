package adapters

/** The legacy thread info page's members list: the members list of the thread pages, a row each. */
typealias ItemsAdapter = ChatUtilsAdapter
