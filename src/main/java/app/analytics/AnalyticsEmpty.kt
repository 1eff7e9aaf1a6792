package app.analytics

/** An analytics event's options left at their defaults (Amplitude's EventOptions). */
object AnalyticsEmpty
