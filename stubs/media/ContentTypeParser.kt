// Stand-in for OkHttp's MediaType parsing under a made-up name: parse is MediaType.get (toMediaType), which throws on
// a malformed type.
package media

import okhttp3.MediaType.Companion.toMediaType

object ContentTypeParser {
    @JvmStatic
    fun parse(value: String): ContentType = value.toMediaType()
}
