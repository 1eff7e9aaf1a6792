package app.preferences

import model.SchoolItem

/**
 * Save the chosen default organization: the first of [defaultOrg], the page's chosen items.
 */
data class SaveDefaultOrg(val defaultOrg: List<SchoolItem>) : PreferencesAction
