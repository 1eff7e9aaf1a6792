package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The indeterminate progress that a page shows while it waits. */
class WaitProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }

    /** Shows the progress while [show], hides it otherwise. */
    fun toggleProgress(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
    }
}
