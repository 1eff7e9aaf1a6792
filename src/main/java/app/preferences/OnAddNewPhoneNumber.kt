/*
 * Screen event that carries a phone number to add; the number may be null.
 */
package app.preferences

data class OnAddNewPhoneNumber(val number: String?): ScreenEvent
