// Stand-in for a monitoring SDK's upload result, which app.subscriptions.AttachmentsHelper's uploader returns.
package app.results

open class UploadResult(val shouldRetry: Boolean)
