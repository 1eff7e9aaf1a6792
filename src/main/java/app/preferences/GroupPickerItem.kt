package app.preferences

import model.SchoolRecord

/** A row of the notification-groups picker: a group of a school ([SchoolRecord]; a school's header has id 0). */
typealias GroupPickerItem = SchoolRecord
