package app.navigation.deeplink

import model.ChatSession

/** The signed-in user's session that the main screen holds (as its media, and as the rooms' user info). */
internal typealias Initializer = ChatSession

internal typealias QuickContactsLambda = ChatSession
