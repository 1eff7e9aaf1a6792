package app.preferences

import model.SchoolItem

/** This action pairs the tapped SchoolItem with the current selection. */
data class ClickedItem(val item: SchoolItem, val selectedItem: List<SchoolItem>) : PreferencesAction
