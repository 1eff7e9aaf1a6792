/*
 * Event that carries one query string for ClassDetailEvent handlers.
 */
package classdetail

data class FilterClasses(val query: String) : ClassDetailEvent
