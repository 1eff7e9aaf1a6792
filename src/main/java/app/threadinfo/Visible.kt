/*
 * Dialog state holding channel ids, a description Int and a hidden-or-archived flag.
 */
package app.threadinfo

data class Visible(
  val cid: String,
  val channelId: String,
  val threadAlreadyExistsDescription: Int,
  val isHiddenOrArchived: Boolean
) : ThreadAlreadyExistsDialogState
