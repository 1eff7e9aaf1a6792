package registry

import callbacks.TaggedCallback

/** Where app.bridge.TaggedDelegate (tag 2) registers its callback. */
interface CallbackRegistry {
    fun add(callback: TaggedCallback)
}
