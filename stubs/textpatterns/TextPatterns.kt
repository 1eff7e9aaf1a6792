// Stand-in: Android's android.util.Patterns under a made-up name; EMAIL is its e-mail address pattern.
package textpatterns

import android.util.Patterns
import java.util.regex.Pattern

object TextPatterns {
    @JvmField
    val EMAIL: Pattern = Patterns.EMAIL_ADDRESS
}
