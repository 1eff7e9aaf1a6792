/*
 * Flow collector that ignores every value, so a flow collected with it runs only for its side
 * effects.
 */
package app.messages.contacts

import kotlinx.coroutines.flow.FlowCollector

internal class DiscardingCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
