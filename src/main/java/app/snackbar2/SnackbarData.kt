/*
 * Pairs a snackbar type with the Compose snackbar data it decorates, using value equality over
 * both fields.
 */
package app.snackbar2

import androidx.compose.material.SnackbarData as SnackbarPayload

class SnackbarData(
    val type: SnackbarType,
    val data: SnackbarPayload
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnackbarData) return false
        return type == other.type && data == other.data
    }

    override fun hashCode(): Int {
        // Combines both field hashes in the same way as equals compares them.
        return 31 * type.hashCode() + data.hashCode()
    }

    override fun toString(): String {
        return "BlackhatSnackbarData(type=$type, data=$data)"
    }
}
