/*
 * Hands the collector one snapshot: the view model's current media state, with both feature flags
 * freshly read from their use cases.
 */
package app.messages.ui

suspend fun mediaStateCollectorCoroutine(
    viewModel: GlobalMessagesViewModel,
    collector: (MediaState) -> Unit
) {
    collector.invoke(
        GlobalMessagesViewModel.currentState(viewModel).copy(
            isManualFlaggedMessagesEnabled = viewModel.isManualFlaggedMessagesEnabledUseCase.isEnabled(),
            isUserMetaDataEnabled = viewModel.isUserMetaDataEnabledUseCase.isEnabled()
        )
    )
}
