package reportmessage

/** The reasons the report page offers, one radio button each, in the page's order. */
enum class ReportReason { SPAM, HARASSMENT, INAPPROPRIATE_CONTENT, OTHER }
