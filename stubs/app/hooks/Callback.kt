// Stand-in for a flag supplier that is released when done (a value read on demand), which
// app.subscriptions.SharedHelper implements.
package app.hooks

interface Callback {
    fun provide(): Any?

    fun release()
}
