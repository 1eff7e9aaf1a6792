package com.branelor.media.events.provider.repository.remote.api.models

/** One page of a school's events (`v2/s/{id}/events.json`): the events and the page counts. */
data class EventsListResponse(
    val events: List<EventDTO> = emptyList(),
    val pageNo: Int = 1,
    val totalPages: Int = 0,
    val totalItems: Int = 0,
)

/** An event: when it starts and ends (ISO dates, "2026-12-15T10:00:00Z") and whether it is all day. */
data class EventDTO(
    val id: Long,
    val startsAt: String,
    val endsAt: String? = null,
    val allDay: Boolean = false,
)
