package com.branelor.global.messages.ui.usermetadata

/** A deep link to a room (class) and, optionally, one of the user's wards in it. */
data class UserMetadataDeepLinkNavArgs(val roomId: String, val wardId: String?)
