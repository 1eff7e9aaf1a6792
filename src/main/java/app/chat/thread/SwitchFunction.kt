/*
 * A single-argument function whose behaviour is chosen by `kind0` from unrelated small operations,
 * such as sorting map values, reading fields, filtering messages, pausing a WebView, or indenting
 * text. Several kinds only check the argument's type and return `Unit`, so a wrongly typed
 * argument throws `ClassCastException`.
 */
package app.chat.thread

import android.net.Uri
import android.webkit.WebView

import com.branelor.global.messages.ui.models.ContactsSectionItemUI

import entities.Keyed

import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

import java.io.File

import app.chat.pinning.SortComparator

class SwitchFunction(val kind0: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val o = p1
        return when (kind0) {
            0 -> {
                o as String
                Unit
            }
            1 -> {
                val d = o as Keyed
                d.key
            }
            2 -> {
                val d = o as Keyed
                d
            }
            3 -> {
                val map = o as Map<*, *>
                // Kinds 3, 4, 7, 9 and 12 sort with `SortComparator` in different modes; the input
                // collection is left unchanged and a new list is returned.
                map.values.sortedWith(SortComparator(3))
            }
            4 -> {
                val map = o as Map<*, *>
                map.values.sortedWith(SortComparator(4))
            }
            5 -> {
                val map = o as Map<*, *>
                map.values
            }
            6 -> {
                val message = o as Message
                true
            }
            7 -> {
                val list = o as List<*>
                list.sortedWith(SortComparator(5))
            }
            // True for top-level messages and for thread replies that are also shown in the
            // channel.
            8 -> {
                val message = o as Message
                (message.parentId == null || message.showInChannel)
            }
            9 -> {
                val map = o as Map<*, *>
                map.values.sortedWith(SortComparator(2))
            }
            // A null read state gives null, not an error.
            10 -> {
                val read = o as ChannelUserRead?
                read?.lastRead
            }
            // A null read state or a null unread count both give 0.
            11 -> {
                val read = o as ChannelUserRead?
                read?.unreadMessages ?: 0
            }
            12 -> {
                val collection = o as Collection<*>
                collection.sortedWith(SortComparator(0))
            }
            13 -> {
                val view = o as WebView
                view.onPause()
                // `pauseTimers` affects every WebView in the process, not just this one.
                view.pauseTimers()
                Unit
            }
            14 -> {
                val c = o as Class<*>
                c.simpleName
            }
            15 -> {
                val it = o as Message
                Unit
            }
            16 -> {
                val it = o as Message
                Unit
            }
            // Gives an iterator over the sequence without evaluating it first.
            17 -> {
                (o as Sequence<*>).iterator()
            }
            18 -> o
            // Works as a predicate that is true only for null.
            19 -> (o == null)
            20 -> {
                val user = o as User
                user.name
            }
            21 -> {
                val s = o as String
                Unit
            }
            22 -> {
                val c = o as Class<*>
                c.simpleName
            }
            23 -> {
                val file = o as File
                // Gives the file's `file`-scheme URI as a string.
                Uri.fromFile(file).toString()
            }
            24 -> {
                val parent = o as yu.k0_2
                val child = yu.A0_2(parent)
                val mainContext = qq.a_2.a
                G2.c_2.K(child, mainContext?.F)
            }
            25 -> {
                val s = o as String
                // Blank lines are padded to the indent, other lines get it prepended
                if (s.isBlank()) {
                    // Example: "  " (two spaces) becomes "    ", a six-space line stays as it is,
                    // and "abc" becomes "    abc".
                    if (s.length < 4) "    " else s
                } else {
                    "    $s"
                }
            }
            26 -> {
                val it = o as ContactsSectionItemUI
                Unit
            }
            27 -> {
                val it = o as String
                Unit
            }
            28 -> {
                val list = o as List<*>
                Unit
            }
            else -> {
                val it = o as String
                Unit
            }
        }
    }
}
