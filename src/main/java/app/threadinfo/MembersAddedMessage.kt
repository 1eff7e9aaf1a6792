/*
 * Toast text and system-message text for an added-members notice.
 */
package app.threadinfo

data class MembersAddedMessage(
  val toastMessage: String,
  val systemMessage: String
)
