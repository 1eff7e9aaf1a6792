package params

/** The rooms of a class switch, left and entered (the `class_switched` event's properties). */
data class RoomSwitchParams(val roomIdFrom: String, val roomIdTo: String)
