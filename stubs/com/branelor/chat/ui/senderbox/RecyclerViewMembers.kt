// Stand-in for minified members of recyclerview's RecyclerView that the sender box calls: i is addItemDecoration and
// m0 scrollToPosition, handed on to the real members.
package com.branelor.chat.ui.senderbox

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

fun RecyclerView.m0(position: Int) = scrollToPosition(position)
