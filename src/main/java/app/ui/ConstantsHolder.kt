package app.ui

/** The thread settings state's constants slot; the page reads nothing from it. */
object ConstantsHolder
