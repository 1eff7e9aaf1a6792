package app.preferences

/** The consult page's state (the name its view model gives it): the terms of use shown, as HTML. */
data class NavigateToHiddenAndArchivedThreadEvent(val termsContent: String)
