package com.branelor.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.adapter.ContentBridge

/** A question for the teacher: its text and Send, which hands a question that is not blank to the listener and clears it. */
class HaveQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val question = EditText(context)

    val send = Button(context).apply { setText(com.branelor.submit.R.string.assignment_send_question) }

    init {
        orientation = VERTICAL
        addView(question)
        addView(send)
    }

    fun setOnSendMessageClickListener(listener: ContentBridge) {
        send.setOnClickListener {
            val text = question.text.toString()
            if (text.isNotBlank()) {
                question.text.clear()
                listener.onQuestionClick(text)
            }
        }
    }
}
