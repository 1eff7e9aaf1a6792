package app.messages.contacts

/**
 * Staff tab state. ChatStateUpdater rebuilds it with a fresh contacts flow whenever the toggle
 * runs.
 */
data class Staff(
    override val items: Bu.i_2,
) : UiStateProvider
