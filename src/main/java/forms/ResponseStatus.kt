package forms

/** Where the user's response to a form stands (the forms card's name for it). */
typealias ResponseStatus = formmodels.FormStatus
