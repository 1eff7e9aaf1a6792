// Stand-in for the media player's codec adapter (androidx.media3's MediaCodecAdapter), its factory and the codec's
// info (its name, whether it needs a secure output), which app.subscriptions.SharedHelper implements and reads.
package app.media

import com.google.crypto.tink.internal.q_2

class CodecConfig(val codecName: String, val requiresSecure: Boolean)

interface CodecWrapper {
    fun release()
}

interface CodecFactory {
    fun createAdapter(request: q_2?): CodecWrapper?
}
