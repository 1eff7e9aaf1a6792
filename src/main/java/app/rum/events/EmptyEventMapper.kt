/*
 * A mapper that accepts any RumEvent and does nothing.
 */
package app.rum.events

import app.rum.model.RumEvent

object EmptyEventMapper : (RumEvent) -> Unit {
    override fun invoke(it: RumEvent) {}
}
