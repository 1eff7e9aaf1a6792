/*
 * Shows attachment names as a vertical list of TextViews, and both new data and a toggle rebuild
 * every child.
 */
package com.branelor.attachments.expandable.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.branelor.attachments.ui.models.AttachmentUI

/** An assignment's attachments, a name each: the first only while collapsed, all of them once [toggle]d open. */
class ExpandableAttachmentList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var attachments: List<AttachmentUI> = emptyList()

    /**
     * Only toggle changes it.
     */
    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
    }

    fun setAttachments(list: List<AttachmentUI>) {
        attachments = list
        // Keeps the current expanded state.
        show()
    }

    fun toggle() {
        isExpanded = !isExpanded
        show()
    }

    /**
     * Rebuilds all children: an empty list leaves none, and three attachments show just the first
     * name while collapsed and all three once expanded.
     */
    private fun show() {
        removeAllViews()
        (if (isExpanded) attachments else attachments.take(1)).forEach { addView(TextView(context).apply { text = it.fileName }) }
    }
}
