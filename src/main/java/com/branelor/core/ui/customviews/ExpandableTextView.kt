package com.branelor.core.ui.customviews

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows its first [COLLAPSED_LINES] lines until it is tapped; a tap toggles it between collapsed and
 * expanded and tells the listener.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var isExpanded = false
        private set

    /**
     * Shows [text]: [expandable] lets a tap expand and collapse it, [linkify] makes its web links and e-mail addresses
     * tappable, [expanded] is how it starts; [onToggle] runs after each tap's toggle. By default it is expandable, linkified and collapsed.
     */
    fun setExpandableText(
        text: String,
        expandable: Boolean = true,
        linkify: Boolean = true,
        expanded: Boolean = false,
        onToggle: () -> Unit = {},
    ) {
        setText(text)
        if (linkify) {
            Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
            movementMethod = LinkMovementMethod.getInstance()
        }
        isExpanded = expanded || !expandable
        maxLines = if (isExpanded) Int.MAX_VALUE else COLLAPSED_LINES
        setOnClickListener(
            if (!expandable) null else OnClickListener {
                isExpanded = !isExpanded
                maxLines = if (isExpanded) Int.MAX_VALUE else COLLAPSED_LINES
                onToggle()
            }
        )
    }

    companion object {
        const val COLLAPSED_LINES = 3
    }
}
