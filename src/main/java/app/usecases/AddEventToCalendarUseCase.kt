package app.usecases

/** Adds an event to the device's calendar; the events page holds it for its events. */
class AddEventToCalendarUseCase
