package app.messages.contacts

/** Empties the user's details that the quick contacts opened, once the screen has taken them. */
internal class ConsumeUserInfoClickReducer(private val viewModel: ChatViewModel2) {
    operator fun invoke(event: SearchContactsEvent.OnConsumeUserInfoClick, update: (ChatState) -> Unit) =
        update(viewModel.state.value.copy(userMetadataNavArgs = null))
}
