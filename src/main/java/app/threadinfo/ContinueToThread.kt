/*
 * Channel ids and a hidden-or-archived flag for continuing to a thread.
 */
package app.threadinfo

data class ContinueToThread(
  val cid: String,
  val channelId: String,
  val isHiddenOrArchived: Boolean
)
