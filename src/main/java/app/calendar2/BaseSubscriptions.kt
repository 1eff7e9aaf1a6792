package app.calendar2

import java.util.Date

/** The user's school subscriptions as the schools list gives them, with each school's close schedule. */
class BaseSubscriptions {
    data class Subscription(val categoryData: CategoryData = CategoryData())

    data class CategoryData(val close_schedule: CloseSchedule? = null)

    /**
     * When the school is closed: the week of the session break ([sessionWeekDate]), or a [lastMinuteClose] on
     * [lastMinuteCloseDate]; a warning shows from [display_warning_at].
     */
    data class CloseSchedule(
        val sessionWeekDate: Date? = null,
        val display_warning_at: Date? = null,
        val lastMinuteClose: Boolean = false,
        val lastMinuteCloseDate: Date? = null,
    )
}
