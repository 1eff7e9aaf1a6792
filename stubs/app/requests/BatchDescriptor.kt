// Stand-in for a monitoring SDK's batch identity (its file name), which app.subscriptions.AttachmentsHelper's uploader takes.
package app.requests

class BatchDescriptor(val id: String)
