/*
 * Forwards a user id to delegate only when filter.isEnabled is true, reading the flag on each call
 * so later changes to it take effect.
 */
package app.messages.ui2

class UserIdFilterCallback(
    private val filter: ReactionUsersState,
    private val delegate: (String) -> Unit,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(userId: String) {
        when (kind) {
            0 -> {
                if (filter.isEnabled) {
                    delegate(userId)
                }
            }
            else -> {
                if (filter.isEnabled) {
                    delegate(userId)
                }
            }
        }
    }
}
