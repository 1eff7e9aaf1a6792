package events

/** A source of text; app.bridge.TaggedDelegate with tag 4 prints as its delegate's text. */
interface TextSource {
    fun get(): String
}
