package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A page's embedded prompt to allow a permission (the media home's notification prompt); its host shows or hides it. */
class PermissionEmbedded @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
