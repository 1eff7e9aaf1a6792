package app.push

/** The kinds of push that open a screen, each with the push content types it covers. */
enum class PushKind(vararg types: String) {
    QUERY("query"),
    MESSAGES("messages"),
    RESPOND_CHANGE("respond_change"),
    RESPONSES("responses");

    val types: Set<String> = types.toSet()
}
