package providers

/** A supplier of a text value (app.bridge.TaggedDelegate decodes one from bytes). */
interface ValueProvider {
    fun get(): String
}
