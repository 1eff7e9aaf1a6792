package models

import java.time.LocalTime

/** A delivery frequency and its window. */
data class DeliverySchedule(val frequency: DeliveryFrequency, val startTime: LocalTime, val endTime: LocalTime)
