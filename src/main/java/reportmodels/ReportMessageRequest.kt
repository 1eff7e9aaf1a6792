package reportmodels

/** The report page's form: the reported message's [id] and the reason picked ([reasonType], a ReportReason's name). */
data class ReportMessageRequest(var id: String, var reasonType: String)
