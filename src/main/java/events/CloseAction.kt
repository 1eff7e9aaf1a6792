package events

/**
 * A one-shot request that a screen state holds until the UI has acted on it: [FreeProduct] raises it and
 * [DefaultCloseAction] marks it handled.
 */
interface CloseAction

object FreeProduct : CloseAction

object DefaultCloseAction : CloseAction
