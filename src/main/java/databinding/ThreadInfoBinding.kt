package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chat.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * View binding of the legacy chat's thread info page (thread_info): the root, the toolbar, the members and the
 * attachments lists, the mute switch and Remove chat.
 */
class ThreadInfoBinding(
    val root: View,
    val toolbar: MaterialToolbar,
    val recyclerViewMembers: RecyclerView,
    val recyclerViewAttachments: RecyclerView,
    val muteNotificationsSwitch: SwitchCompat,
    val removeChat: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ThreadInfoBinding {
            val root = inflater.inflate(R.layout.thread_info, parent, attachToParent)
            return ThreadInfoBinding(
                root,
                root.requireViewById(R.id.toolbar),
                root.requireViewById(R.id.recycler_view_members),
                root.requireViewById(R.id.recycler_view_attachments),
                root.requireViewById(R.id.mute_notifications_switch),
                root.requireViewById(R.id.remove_chat),
            )
        }
    }
}
