/*
 * Stream event holding the newly current class and a flag for the global feed.
 */
package app.attachments.screen

import app.chat.ChatInfo

internal data class OnCurrentClassChanged(val currentClass: ChatInfo, val isGlobalFeed: Boolean) : StreamEvent
