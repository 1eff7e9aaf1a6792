package app.preferences

import model.SchoolRecord

/**
 * School event carrying the list of school records that was received.
 */
data class SchoolListReceived2(val schools: List<SchoolRecord>):SchoolEvent
