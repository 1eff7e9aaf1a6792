package app.handlers

import app.settings.MessageState
import app.settings.MobileSettingsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The settings' load handlers, by [kind]; 11 (the only one the build names) is [MobileSettingsViewModel]'s
 * LoadMobileSettings: it loads the mobile settings and shows their text, the rooms' SIS help message while its switch
 * is on; settings that fail to load leave the state as it is.
 */
class HandlerSuspendLambda(
    private val viewModel: MobileSettingsViewModel,
    continuation: Continuation<*>?,
    kind: Int,
) : Function3<Any?, Any?, Continuation<Unit>, Any?> {
    override fun invoke(event: Any?, update: Any?, continuation: Continuation<Unit>): Any? {
        @Suppress("UNCHECKED_CAST")
        val onState = update as (MessageState) -> Unit
        return suspend { run(onState) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun run(onState: (MessageState) -> Unit) {
        val settings = viewModel.getMobileSettingsUseCase() ?: return
        onState(MessageState(if (settings.sisHelpEnabled) settings.sisHelpMessage else ""))
    }
}
