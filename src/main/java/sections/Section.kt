package sections

/** The section of the app that a page's header belongs to. */
enum class Section { DINING, NEWS }
