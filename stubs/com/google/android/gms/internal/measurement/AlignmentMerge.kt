// Stand-in for a member of a minified helper class (merged top-level functions, the w1_2 facade): M is Compose's
// AlignmentLine merge (the line's merger over two positions), handing on to the real one.
@file:JvmName("w1_2")
@file:JvmMultifileClass

package com.google.android.gms.internal.measurement

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.AlignmentLineMerge

fun M(line: AlignmentLine, position1: Int, position2: Int): Int = AlignmentLineMerge.merge(line, position1, position2)
