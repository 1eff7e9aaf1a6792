package app.messages.ui

/** The media gallery's injector: the fragment takes no injected members, only the component of this type. */
interface MediaGalleryEntryPoint

/** The files list's injector, likewise. */
interface MediaFilesListEntryPoint

/** The file page's injector, likewise. */
interface MediaFilesDisplayEntryPoint
