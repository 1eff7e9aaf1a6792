package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.addTextChangedListener

/** The one-time code field: its text is the code entered; [setOnTextChanged] hears each change. */
class OtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    fun setOnTextChanged(listener: (String?) -> Unit) {
        addTextChangedListener(afterTextChanged = { listener(it?.toString()) })
    }
}
