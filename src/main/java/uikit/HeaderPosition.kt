package uikit

/** Where a page's header action was taken from: its top header. */
enum class HeaderPosition {
    TOP_HEADER,
}
