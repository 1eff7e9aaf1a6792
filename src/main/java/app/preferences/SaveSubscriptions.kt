package app.preferences

import app.schools.SchoolRecord

/**
 * Event carrying the school records to be saved as subscriptions.
 */
data class SaveSubscriptions(val newSchools: List<SchoolRecord>): SchoolEvent
