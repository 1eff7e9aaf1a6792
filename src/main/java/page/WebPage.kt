package page

/** A page that ObservedContent shows in a web view. */
class WebPage(val url: String)
