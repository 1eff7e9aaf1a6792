/*
 * User profile holder whose fields all have sample defaults, so UserInfo() builds a complete
 * placeholder.
 */
package app.preferences

data class UserInfo(
    val name: String = "Alex Sample",
    val email: String = "alex.sample@mail.example",
    val phoneNumber: String = "+15550100",
    val isGuardian: Boolean = false
)
