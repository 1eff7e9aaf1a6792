package app.threadinfo

/** An event of the thread-info screen; its forms (such as [EditChannelName] and [RemovedMember]) extend it. */
abstract class ThreadInfoEvent
