package app.chat.threadui

/** Flips the muteThread flag. */
public suspend fun ThreadViewModel.toggleMuteThread() {
    // Reads the current value, then emits its negation as the new flag.
    this.muteThread.emit(!this.muteThread.value)
}
