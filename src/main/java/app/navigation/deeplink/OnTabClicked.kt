package app.navigation.deeplink

/**
 * Sets activeTab to the clicked tab. Unlike the other events, this one is public.
 */
data class OnTabClicked(val tab: ChatThreadViewModel) : MainEvent
