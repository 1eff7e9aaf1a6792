package app.navigation.deeplink

/** A tab's badge count. */
internal data class ConstantsHolder(val count: Int)
