/*
 * Event that carries a single url string for ClassDetailEvent handlers.
 */
package classdetail

data class LoadOrganizationLogo(val url: String) : ClassDetailEvent {
}
