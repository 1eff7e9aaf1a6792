/*
 * Action marker holding the selected reaction type, its count as text, the users and the locale.
 */
package app.messages.ui2

import java.util.Locale

data class ReactionVisibleState(val selectedReactionType:String,val reactionCount:String,val users:List<*>,val currentUserLocale:Locale):ActionMarker{
    /**
     * The printed form is labelled Visible instead of using the class name.
     */
    override fun toString():String=
        "Visible(selectedReactionType=$selectedReactionType, reactionCount=$reactionCount, users=$users, currentUserLocale=$currentUserLocale)"
}
