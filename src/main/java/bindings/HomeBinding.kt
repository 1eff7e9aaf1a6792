package bindings

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.HaveQuestionView
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.WaitProgress
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText

/**
 * View binding of the submit assignment page (layout fragment_submit_assignment): the attachments, the three buttons
 * (turn in, ask a question, clear the response), the status chip, the two cards, the response, the question view, three
 * images, the attachments' row, the progress, the attached files' list, the toolbar, the title, teacher, due date and
 * description texts, and two further texts.
 */
class HomeBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val attachmentList: ExpandableAttachmentList,
    @JvmField val actionButton: MaterialButton,
    @JvmField val secondActionButton: MaterialButton,
    @JvmField val thirdActionButton: MaterialButton,
    @JvmField val actionView: Chip,
    @JvmField val firstCard: MaterialCardView,
    @JvmField val secondCard: MaterialCardView,
    @JvmField val etSubmissionResponse: TextInputEditText,
    @JvmField val haveQuestionView: HaveQuestionView,
    @JvmField val firstImage: ImageView,
    @JvmField val secondImage: ImageView,
    @JvmField val thirdImage: ImageView,
    @JvmField val linearLayout: LinearLayout,
    @JvmField val waitProgress: WaitProgress,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val firstText: TextView,
    @JvmField val secondText: TextView,
    @JvmField val thirdText: TextView,
    @JvmField val expandableText: ExpandableTextView,
    @JvmField val fourthText: TextView,
    @JvmField val fifthText: TextView,
)
