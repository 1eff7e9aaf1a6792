package app.threadinfo

/** The thread-info screen's state: the same fields, in the same order, as [ThreadInfoState]. */
typealias ChannelState = ThreadInfoState

/** A click on the thread-info screen: idle until it happens. */
interface ClickCallback

/** A state that carries a value to show, or none. */
interface ValueCallback

/** The "thread already exists" dialog's state. */
interface ThreadExistsCallback

/** The same dialog state under the name that its shown form ([Visible]) implements. */
typealias ThreadAlreadyExistsDialogState = ThreadExistsCallback

/** No "thread already exists" dialog is shown. */
object ChannelInfoContent : ThreadExistsCallback

/** A member's notification schedule (the hours they get notified in). */
class NotificationSchedule
