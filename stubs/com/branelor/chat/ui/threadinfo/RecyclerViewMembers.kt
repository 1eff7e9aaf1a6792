// Stand-in for a minified member of recyclerview's RecyclerView that the legacy thread info page calls: i is
// addItemDecoration, handed on to the real member.
package com.branelor.chat.ui.threadinfo

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)
