// Stand-in for the image loader's WebP integration: a WebP drawable, whose state holds its frame loader, whose source
// holds the encoded bytes (as app.subscriptions.AttachmentsHelper's encoder reads them).
package app.webp

import java.nio.ByteBuffer

class WebpDrawable(val state: State) {
    class State(val loader: Any)
}

class WebpLoader(val source: Source) {
    class Source(val buffer: ByteBuffer)
}
