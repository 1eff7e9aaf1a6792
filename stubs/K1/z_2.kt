// Stand-in for androidx.core's NotificationManagerCompat under its minified name (made from a context, as
// NotificationManagerCompat.from); manager is the real one it hands on to.
package K1

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class z_2(context: Context) {
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
