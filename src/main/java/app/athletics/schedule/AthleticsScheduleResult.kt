package app.athletics.schedule

/** A page of athletics games and the number of pages of the list. */
data class AthleticsScheduleResult(val scores: List<AthleticsScoreSchedule>, val totalPages: Int)
