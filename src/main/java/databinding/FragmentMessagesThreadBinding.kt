package databinding

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chat.ui.senderbox.SenderCenterBox
import com.branelor.core.ui.customviews.WaitProgress

/** View binding of the legacy messages thread layout: the root, the messages list, its load progress and the message input (the sender box). */
class FragmentMessagesThreadBinding(
    @JvmField val root: LinearLayout,
    @JvmField val rvMessages: RecyclerView,
    @JvmField val wlpMessages: WaitProgress,
    @JvmField val messageInput: SenderCenterBox,
)
