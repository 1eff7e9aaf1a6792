// Stand-in for recyclerview's DividerItemDecoration under a made-up name: a vertical list's divider between its rows.
package decorations

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

class AttachmentItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
