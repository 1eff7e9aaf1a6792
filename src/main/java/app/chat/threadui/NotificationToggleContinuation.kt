package app.chat.threadui

/** Flips the muteNotification flag. */
public suspend fun ThreadViewModel.toggleMuteNotification() {
    // Reads the current value, then emits its negation as the new flag.
    this.muteNotification.emit(!this.muteNotification.value)
}
