// Stand-in for emoji2's EmojiSpan (androidx.emoji2.text.EmojiSpan) under its minified name: a type alias for the real one.
package n2

typealias b_2 = androidx.emoji2.text.EmojiSpan
