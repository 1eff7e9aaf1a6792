// Stand-in for the measurement SDK's flag supplier (a value read on demand), which app.subscriptions.AttachmentsHelper
// implements.
package app.clock

interface ClockSource {
    fun provide(): Any?
}
