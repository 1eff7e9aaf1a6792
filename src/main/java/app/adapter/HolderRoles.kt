package app.adapter

import com.google.android.gms.tasks.Task

/** A provider of one value (get). */
interface MultiTypeSource {
    fun get(): Any
}

/** Told when a page's attachment has been downloaded to [url]'s file, or its download failed. */
interface NotificationSink {
    fun onAttachmentLoaded(url: String)

    fun onAttachmentError(message: String)
}

/** Told when a question for the teacher is sent from an assignment page's question view. */
interface ContentBridge {
    fun onQuestionClick(questionText: String)
}

/** What follows a finished Play services task: the task itself, or the task that takes its place. */
interface ChatSyncHost {
    fun then(taskCheck: Task<*>): Any
}

/** A value made once, on first use, that a [MultiTypeSource] hands out. */
typealias StringResourceProvider = Lazy<Any>

/** The deserializer of an event's meta that kind 2 holds; nothing reads it through the holder. */
class EventMetaDeserializer
