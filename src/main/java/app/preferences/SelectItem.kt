/*
 * Group event for checking or unchecking one school record, with the current selection.
 */
package app.preferences

import model.SchoolRecord

data class SelectItem(val item: SchoolRecord, val checked: Boolean,  val selectedGroups: List<SchoolRecord>): GroupEvent
