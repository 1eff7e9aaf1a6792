/*
 * Menu event carrying cid and memberCount when a thread is opened.
 */
package app.messages.ui2

data class OnMessageThreadOpened(val cid:String,val memberCount:Int):MessageMenuEvent
