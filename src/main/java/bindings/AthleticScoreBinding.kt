package bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * View binding of an athletics score's row (R.layout.athletic_score_layout): the root, the three buttons, the buttons'
 * group, the expand arrow, the score lines, the title and score texts, and the divider.
 */
class AthleticScoreBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val bAddToCalendar: MaterialButton,
    @JvmField val button: MaterialButton,
    @JvmField val button2: MaterialButton,
    @JvmField val groupButtons: LinearLayout,
    @JvmField val expandArrow: ImageView,
    @JvmField val llScoreLines: LinearLayout,
    @JvmField val linkLine: TextView,
    @JvmField val primaryLine: TextView,
    @JvmField val quaternaryLine: TextView,
    @JvmField val scoreSubtitle: TextView,
    @JvmField val scoreTitle: TextView,
    @JvmField val secondaryLine: TextView,
    @JvmField val tertiaryLine: TextView,
    @JvmField val tvTitle: TextView,
    @JvmField val divider: View,
)
