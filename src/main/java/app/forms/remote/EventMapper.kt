package app.forms.remote

import model.SchoolItem

/** A merged mapper ([kind] selects its role); the settings' school lists map their schools with [toSchoolItem]. */
class EventMapper(val kind: Int) {
    companion object {
        @JvmStatic
        fun toSchoolItem(name: String, id: Long): SchoolItem = SchoolItem(name, id)
    }
}
