package events

/**
 * A one-shot request that a screen state holds until the UI has acted on it: [FreeProduct] raises it and
 * [DefaultCloseAction] marks it handled.
 */
interface CloseAction

object FreeProduct : CloseAction

object DefaultCloseAction : CloseAction

/** Raised when a filtered list has been acted on (the class switcher, once a class is chosen, closes). */
object MessageFilter : CloseAction
