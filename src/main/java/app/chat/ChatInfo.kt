package app.chat

/** The current class's room as the rooms streams' analytics read it: its room and building (empty where unknown). */
data class ChatInfo(val roomId: String, val buildingId: String)
