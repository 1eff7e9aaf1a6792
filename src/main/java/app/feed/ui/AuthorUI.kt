/*
 * Holds an author's display name, and an avatar string defaulting to empty.
 */
package app.feed.ui

data class AuthorUI(
    val name: String,
    val avatar: String = "",
)
