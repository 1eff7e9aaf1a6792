// Stand-in for a serialization library's read callback, which app.subscriptions.AttachmentsHelper's reader takes.
package app.pinned

interface PaneState
