package attachmentsbinding

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar

/** View binding of the thread attachments page (messages_thread_attachments): the list and the toolbar. */
class MessagesThreadAttachmentsBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val kind: Int,
)
