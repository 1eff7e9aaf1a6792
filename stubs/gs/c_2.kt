// Stand-in for a merged class under its minified name, in the one case that the project makes (18): navigation's
// NavDeepLinkRequest (its uri, action and mime type), the real class.
package gs

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest

class c_2(val kind: Int, uri: Uri?, action: String?, mimeType: String?) : NavDeepLinkRequest(uri, action, mimeType)
