/*
 * A time zone together with a name kept alongside it.
 */
package models

import java.util.TimeZone

data class TimeZoneModel(val name: String, val timeZone: TimeZone)
