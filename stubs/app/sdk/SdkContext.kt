// Stand-in for a monitoring SDK's context at upload time (the site and the client token), which
// app.subscriptions.AttachmentsHelper's uploader takes.
package app.sdk

class SdkContext(val site: String, val clientToken: String)
