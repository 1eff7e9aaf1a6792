package events

/** Where app.bridge.TaggedDelegate posts its results, messages, statuses and errors, each with an int kind. */
interface EventSink {
    fun post(kind: Int, value: Any?)

    fun postPair(kind: Int, first: Any?, second: Any?, message: String?)

    fun postTagged(value: Any?, kind: Int, message: String?)
}
