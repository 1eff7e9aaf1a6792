package app.channel.settings

import app.resources.isValidResId

data class ResourcePair(
    val title: Int = 0,
    val description: Int = 0,
    val button: Int = 0,
    val confirmation: Int = 0,
) {
    /**
     * Checks if all resource IDs in this instance are valid.
     * @return `true` if all properties are valid resource IDs, `false` otherwise.
     */
    fun isValid(): Boolean {
        // Checks title, description, button, then confirmation, and stops at the first id that
        // fails.
        return title.isValidResId() &&
            description.isValidResId() &&
            button.isValidResId() &&
            confirmation.isValidResId()
    }
}
