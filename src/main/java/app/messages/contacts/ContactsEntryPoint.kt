package app.messages.contacts

/** The fragment component's injector for the quick contacts page (the page takes no injected members). */
interface ContactsEntryPoint
