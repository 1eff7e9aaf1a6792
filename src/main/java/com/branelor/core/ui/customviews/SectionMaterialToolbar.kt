package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.appbar.MaterialToolbar

/** The toolbar of a section's page. */
class SectionMaterialToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialToolbar(context, attrs) {
    /** Sets the click listener of the subtitle's view (the subtitle set first: the toolbar adds its view then). */
    fun setOnSubtitleClickListener(listener: View.OnClickListener) {
        children.filterIsInstance<TextView>().firstOrNull { it.text.toString() == subtitle?.toString() }?.setOnClickListener(listener)
    }
}
