package app.handlers

/** The handler of a contact's details opened, as the first commit's ContactInfoClickCollector names it: the quick contacts' event handler (its kind 5). */
typealias ContactInfoClickHandler = app.events.ViewModelEventHandler
