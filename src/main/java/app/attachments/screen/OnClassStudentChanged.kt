/*
 * Stream event holding an optional class id and student id, both defaulting to null.
 */
package app.attachments.screen

internal data class OnClassStudentChanged(val classId: String? = null, val studentId: String? = null) : StreamEvent
