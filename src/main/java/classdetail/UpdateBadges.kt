/*
 * Event that carries an untyped list of badges for ClassDetailEvent handlers.
 */
package classdetail

data class UpdateBadges(val badges: List<Any>) : ClassDetailEvent
