/*
 * Registers the handler for LoadMobileSettings and sends that event at once, so loading starts as
 * soon as the view model exists. Its state starts as an empty message.
 */
package app.settings

import app.config.GetSubscriptionsUseCase
import app.handlers.HandlerSuspendLambda
import app.mvi.StateViewModel

class MobileSettingsViewModel(
    val getMobileSettingsUseCase: GetSubscriptionsUseCase,
) : StateViewModel<MessageState, LoadMobileSettings>() {

    init {
        on(
            kClass = LoadMobileSettings::class.java,
            callback = HandlerSuspendLambda(this, null, 11),
        )
        // Comes after on(...), so a handler is already registered when the event is sent.
        dispatch(LoadMobileSettings)
    }

    override fun initialState(): MessageState {
        return MessageState("")
    }
}
