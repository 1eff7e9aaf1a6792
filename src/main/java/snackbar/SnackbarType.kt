package snackbar

/**
 * What a snackbar tells of; the host draws it by its type: [DEFAULT] (a message, as a success is told) or [ALERT] (an
 * error). [Success] and [Error] are the names its senders give the two.
 */
enum class SnackbarType {
    DEFAULT,
    ALERT;

    companion object {
        @JvmField val Success = DEFAULT

        @JvmField val Error = ALERT
    }
}
