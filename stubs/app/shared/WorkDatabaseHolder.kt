// Stand-in for the media player's synchronous codec adapter: the started codec, released with it.
package app.shared

import android.media.MediaCodec
import app.codec.ContextMap
import app.media.CodecWrapper

class WorkDatabaseHolder(val codec: MediaCodec, val context: ContextMap?) : CodecWrapper {
    override fun release() = codec.release()
}
