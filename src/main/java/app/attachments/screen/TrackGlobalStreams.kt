/*
 * Stream event with nullable class and student ids, neither given a default.
 */
package app.attachments.screen

internal data class TrackGlobalStreams(val classId: String?, val studentId: String?) : StreamEvent
