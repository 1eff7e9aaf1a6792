package app.preferences

import model.SchoolItem

/**
 * This action pairs the tapped SchoolItem with the current selection, whose entries may be null.
 */
data class ClickedItem(val item: SchoolItem, val selectedItem: List<Any?>) : PreferencesAction
