package app.calendar2

class EventsRefresher(val viewModel: CalendarViewModel) {
    suspend fun refresh() {
        // Refreshing only switches the current section to EVENTS and loads nothing itself.
        viewModel.setCurrentSection.setSection(Section.EVENTS)
    }
}
