package app.messages.info

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction

/** What a message action carries to the thread's view model: the channel, its member count and the message. */
data class CopyInfo(val cid: String, val localUserInChannl: Int, val message: Message, val userType: String)

/** A pin or unpin of [message]; [toggleOption] is whether the user may change it now. */
data class PinInfo(val cid: String, val localUserInChannl: Int, val message: Message, val toggleOption: Boolean)

data class ReactionsClickInfo(val cid: String, val localUserInChannl: Int, val message: Message, val reaction: Reaction)

data class ResendInfo(val cid: String, val localUserInChannl: Int, val message: Message)

/** An image, video or voice recording of [message] ([pic]: its image url, or the recording's extension). */
data class ImageInfo(val cid: String, val localUserInChannl: Int, val message: Message, val pic: String)

data class FileInfo(val cid: String, val localUserInChannl: Int, val message: Message, val audio: String)
