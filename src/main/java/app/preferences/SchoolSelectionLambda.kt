/*
 * Applies a change in group selection by comparing the view model's old and new group lists. It
 * calls the lookup source with false for each removed group and with true for each added group. A
 * NOT_FOUND failure stops further lookups and leads to a repository fetch; if the fetch succeeds,
 * every added group is looked up again. Each path ends in exactly one updateState call with
 * closeGroups set to MessageFilter.
 */
package app.preferences

import result.ResultError as ResultFailure
import result.ResultSuccess
import app.util.ErrorDetails
import app.util.LookupFailure
import app.util.LookupStatus
import app.util.LookupSource
import events.FreeProduct as MessageFilter
import app.util.SubscriptionRepository

internal class SchoolSelectionLambda(private val viewModel: NotificationSettingsViewModel, private val repository: SubscriptionRepository, private val lookupSource: LookupSource) : suspend (GroupEvent, (GroupsNotificationScreenState) -> Unit) -> Unit {

    override suspend fun invoke(event: GroupEvent, updateState: (GroupsNotificationScreenState) -> Unit) {
        val flowHolder = this.viewModel.state
        // Example: oldGroups [A, B] and newGroups [B, C] give removed [A] and added [C]; matching
        // uses the items' equals.
        val schools = this.viewModel.state.value.oldGroups
        // Groups subscribed before that are no longer selected
        val removed = schools.filter { it !in flowHolder.value.newGroups }
        // Selected groups that were not subscribed before
        val added = flowHolder.value.newGroups.filter { it !in flowHolder.value.oldGroups }

        // Set by the first NOT_FOUND failure; after that the loops keep iterating but make no
        // lookups, and failures with other reasons leave it false.
        var hadChatError = false

        val removeIter = removed.iterator()
        while (removeIter.hasNext()) {
            val nextRemove = removeIter.next()
            if (!hadChatError) {
                val result = this.lookupSource.lookup(nextRemove.id, false)
                if (result is LookupFailure) {
                    if (result.reason == LookupStatus.NOT_FOUND) {
                        hadChatError = true
                    }
                }
            }
        }

        val addIter = added.iterator()
        while (addIter.hasNext()) {
            val nextAdd = addIter.next()
            if (!hadChatError) {
                // Added groups are looked up only if no removal hit NOT_FOUND.
                val result = this.lookupSource.lookup(nextAdd.id, true)
                if (result is LookupFailure) {
                    if (result.reason == LookupStatus.NOT_FOUND) {
                        hadChatError = true
                    }
                }
            }
        }

        if (!hadChatError) {
            updateState(this.viewModel.state.value.copy(closeGroups = MessageFilter))
            return
        }

        // Reached only after a NOT_FOUND failure.
        when (val fetched = this.repository.fetchResult()) {
            is ResultFailure -> {
                updateState(this.viewModel.state.value.copy(closeGroups = MessageFilter))
                return
            }
            is ResultSuccess -> {
                val holder = fetched.data as ErrorDetails

                // Retry subscribing the newly selected groups
                val addSubsIter = added.iterator()
                while (addSubsIter.hasNext()) {
                    val item = addSubsIter.next()
                    // Results are ignored here, and groups whose first lookup succeeded are looked
                    // up again.
                    this.lookupSource.lookup(item.id, true)
                }
            }
        }

        updateState(this.viewModel.state.value.copy(closeGroups = MessageFilter))
    }
}
