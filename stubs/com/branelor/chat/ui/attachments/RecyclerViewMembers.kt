// Stand-in for a minified member of recyclerview's RecyclerView that the thread attachments page calls: i is
// addItemDecoration, handed on to the real member.
package com.branelor.chat.ui.attachments

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)
