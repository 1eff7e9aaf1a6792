package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The indeterminate progress that a list page shows while its list loads. */
class WaitListProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}
