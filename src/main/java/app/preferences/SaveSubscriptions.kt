/*
 * Carries the new school list and serves as both a school and a group event.
 */
package app.preferences

import model.SchoolRecord

data class SaveSubscriptions(val newSchools: List<SchoolRecord>): SchoolEvent, GroupEvent
