// Replacement for the client of Stream's chat SDK and for its chat service (io.getstream.chat.android.client.ChatClient),
// neither of which can be had here. It connects one user at a time and keeps, in memory on this machine, the users,
// channels and their members, messages and replies, reactions, pins, reads, mutes, hidden and archived state, drafts
// and polls, and answers queries, filters and sorts from that state. Each call is answered at once.
package io.getstream.chat.android.client

import io.getstream.chat.android.client.api2.model.requests.SendActionRequest
import io.getstream.chat.android.client.call.Call
import io.getstream.chat.android.client.call.LocalCall
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.models.PollConfig
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.models.SearchMessagesResult
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.Vote
import io.getstream.chat.android.models.querysort.QuerySorter
import Ur.a_2
import app.chat.pinning.MessageMapBuilder
import app.chat.pinning.PinnedMessagesMapper
import app.chat.pinning.UploadedAttachmentsState
import app.result.Failure
import app.result.LoadResult
import app.result.Success
import app.result.Token
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.Date
import java.util.UUID

open class ChatClient {
    private val users = LinkedHashMap<String, User>()
    private val channels = LinkedHashMap<String, Channel>() // by cid; members live here, messages below
    private val messages = LinkedHashMap<String, Message>() // by id, in the order sent
    private val reads = HashMap<String, MutableMap<String, Read>>() // cid -> user id -> last read
    private val hidden = HashMap<String, MutableSet<String>>() // cid -> user ids that hid it
    private val mutedChannels = HashMap<String, MutableSet<String>>() // user id -> cids
    private val mutedUsers = HashMap<String, MutableSet<String>>() // user id -> muted user ids
    private val polls = LinkedHashMap<String, Poll>()

    private var currentUser: User? = null
        set(value) {
            field = value
            clientState.mutableUser.value = value
        }

    val clientState = ClientState()

    /** The client's own scope, which the calls that run as coroutines use. */
    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    /** A failed call is tried again while this allows (the local answers don't change, so once more at most). */
    val retryPolicy = RetryPolicy { attempt, _ -> attempt < 2 }

    /** The chat service's actions on messages. */
    val api = Api()

    fun interface RetryPolicy {
        fun shouldRetry(attempt: Int, error: Token?): Boolean
    }

    inner class Api {
        /**
         * An action on an ephemeral image-command message: "send" posts it to the channel as a regular message;
         * "shuffle" needs an image search service, which there is none of here.
         */
        fun sendAction(request: SendActionRequest): Call<Message> = messageCall(request.messageId) { _, message ->
            when (request.formData["image_action"]) {
                "send" -> {
                    val sent = message.copy(type = "regular", syncStatus = SyncStatus.COMPLETED, updatedAt = Date())
                    messages[sent.id] = sent
                    Success(sent)
                }
                "shuffle" -> failure("No image search service to shuffle ${message.id}")
                else -> failure("Unknown action ${request.formData} on ${message.id}")
            }
        }
    }

    /** The chat service's server side, which the app's backend calls: it acts for the users it names. */
    val server = Server()

    inner class Server {
        /** Creates the users, or renames them. */
        fun upsertUser(id: String, name: String?) {
            val user = users[id] ?: User(id = id, createdAt = Date())
            users[id] = if (name == null) user else user.copy(name = name)
        }

        /** A messaging channel made by [ownerId], who is its first member. */
        fun createChannel(ownerId: String, channelId: String, name: String): Channel {
            val now = Date()
            val channel = Channel(
                id = channelId, type = "messaging", name = name, createdBy = userOf(ownerId), memberCount = 1,
                members = listOf(Member(user = userOf(ownerId), createdAt = now)), createdAt = now, updatedAt = now,
            )
            channels[channel.cid] = channel
            return channel
        }

        fun channel(cid: String): Channel? = channels[cid]

        fun rename(cid: String, name: String): Channel? = channels[cid]?.copy(name = name, updatedAt = Date())?.also { channels[cid] = it }

        /** The members of [cid] with [added] and without [removed]; null when there is no such channel. */
        fun changeMembers(cid: String, added: List<String>, removed: List<String>): Channel? {
            val channel = channels[cid] ?: return null
            val now = Date()
            val members = channel.members.filterNot { it.user.id in removed } +
                added.filter { id -> channel.members.none { it.user.id == id } }.distinct().map { Member(user = userOf(it), createdAt = now) }
            return store(channel, members)
        }

        /** Sets [key] of the membership of [memberId] in [cid]; false when they are not a member. */
        fun setMemberData(cid: String, memberId: String, key: String, value: Any): Boolean {
            val channel = channels[cid] ?: return false
            if (channel.members.none { it.user.id == memberId }) return false
            store(channel, channel.members.map { if (it.user.id == memberId) it.copy(extraData = it.extraData + (key to value)) else it })
            return true
        }

        fun message(id: String): Message? = messages[id]

        /** Sets [key] of the message's extra data, or removes it when [value] is null; false when there is no such message. */
        fun setMessageData(id: String, key: String, value: Any?): Boolean {
            val message = messages[id] ?: return false
            messages[id] = message.copy(extraData = if (value == null) message.extraData - key else message.extraData + (key to value))
            return true
        }

        fun deleteMessage(id: String): Boolean {
            val message = messages[id] ?: return false
            messages[id] = message.copy(text = "", attachments = emptyList(), type = "deleted", deletedAt = Date())
            return true
        }
    }

    init {
        instance = this
    }

    fun getCurrentUser(): User? = currentUser

    fun connectUser(user: User, token: String): Call<User> = LocalCall {
        if (token.isBlank()) return@LocalCall failure("A token is needed to connect ${user.id}")
        val known = users[user.id]
        val connected = if (known == null) user.copy(createdAt = Date()) else user.copy(createdAt = known.createdAt)
        users[user.id] = connected
        currentUser = connected
        Success(connected)
    }

    /** Stores the users (a known user keeps their data and gets the new name and language). */
    fun upsertUsers(users: List<User>): Call<List<User>> = LocalCall {
        Success(users.map { user -> userOf(user.id).copy(name = user.name, language = user.language).also { this.users[user.id] = it } })
    }

    fun disconnect(flushPersistence: Boolean): Call<Unit> = LocalCall {
        currentUser = null
        Success(Unit)
    }

    fun createChannel(channelType: String, channelId: String, memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> =
        userCall { me ->
            val cid = "$channelType:$channelId"
            channels[cid]?.let { return@userCall Success(viewOf(it, me)) }
            val now = Date()
            val members = (listOf(me.id) + memberIds).distinct().map { Member(user = userOf(it), createdAt = now) }
            val channel = Channel(
                id = channelId, type = channelType, name = extraData["name"] as? String ?: "",
                image = extraData["image"] as? String ?: "", createdBy = me, memberCount = members.size,
                members = members, createdAt = now, updatedAt = now, extraData = extraData - "name" - "image",
            )
            channels[cid] = channel
            Success(viewOf(channel, me))
        }

    fun queryChannel(channelType: String, channelId: String, messageLimit: Int): Call<Channel> =
        channelCall(channelType, channelId) { me, channel ->
            Success(viewOf(channel, me).let { it.copy(messages = it.messages.takeLast(messageLimit)) })
        }

    /** Channels that hold the current user and pass [filter]; ones the user hid only when the filter asks for them. */
    fun queryChannels(filter: FilterObject, sort: QuerySorter<Channel>, offset: Int, limit: Int): Call<List<Channel>> =
        userCall { me ->
            val asksHidden = filter.toString().contains("hidden")
            val found = channels.values.asSequence()
                .filter { channel -> channel.members.any { it.user.id == me.id } }
                .map { viewOf(it, me) }
                .filter { (asksHidden || it.hidden != true) && filter.matches(it) }
                .sortedWith(sort.comparator)
                .drop(offset).take(limit).toList()
            Success(found)
        }

    fun updateChannel(channelType: String, channelId: String, extraData: Map<String, Any>): Call<Channel> =
        channelCall(channelType, channelId) { me, channel ->
            val updated = channel.copy(
                name = extraData["name"] as? String ?: channel.name, image = extraData["image"] as? String ?: channel.image,
                extraData = channel.extraData + (extraData - "name" - "image"), updatedAt = Date(),
            )
            channels[updated.cid] = updated
            Success(viewOf(updated, me))
        }

    /** Sets the channel's fields in [set] (frozen, name, image, or its extra data) and takes its extra data in [unset] away. */
    fun updateChannelPartial(channelType: String, channelId: String, set: Map<String, Any>, unset: List<String>): Call<Channel> =
        channelCall(channelType, channelId) { me, channel ->
            val updated = channel.copy(
                name = set["name"] as? String ?: channel.name, image = set["image"] as? String ?: channel.image,
                frozen = set["frozen"] as? Boolean ?: channel.frozen,
                extraData = channel.extraData + (set - "name" - "image" - "frozen") - unset.toSet(), updatedAt = Date(),
            )
            channels[updated.cid] = updated
            Success(viewOf(updated, me))
        }

    fun deleteChannel(channelType: String, channelId: String): Call<Channel> =
        channelCall(channelType, channelId) { me, channel ->
            channels.remove(channel.cid)
            messages.values.removeAll { it.cid == channel.cid }
            Success(viewOf(channel, me).copy(deletedAt = Date()))
        }

    fun addMembers(channelType: String, channelId: String, memberIds: List<String>): Call<Channel> =
        channelCall(channelType, channelId) { me, channel ->
            val now = Date()
            val added = memberIds.filter { id -> channel.members.none { it.user.id == id } }.map { Member(user = userOf(it), createdAt = now) }
            Success(viewOf(store(channel, channel.members + added), me))
        }

    fun removeMembers(channelType: String, channelId: String, memberIds: List<String>): Call<Channel> =
        channelCall(channelType, channelId) { me, channel ->
            Success(viewOf(store(channel, channel.members.filterNot { it.user.id in memberIds }), me))
        }

    fun queryMembers(
        channelType: String, channelId: String, offset: Int, limit: Int,
        filter: FilterObject, sort: QuerySorter<Member>, members: List<Member>,
    ): Call<List<Member>> = channelCall(channelType, channelId) { _, channel ->
        Success(channel.members.filter { filter.matches(it) }.sortedWith(sort.comparator).drop(offset).take(limit))
    }

    /**
     * Refused unless the message has text, attachments or a poll, the sender is a member of the channel and it is not
     * frozen. A message that the service refuses (not a member, frozen) stays in the channel for its sender, failed
     * (SyncStatus.FAILED_PERMANENTLY), to be sent again with the same id.
     */
    fun sendMessage(channelType: String, channelId: String, message: Message, isRetrying: Boolean = false): Call<Message> =
        channelCall(channelType, channelId) { me, channel ->
            if (message.text.isBlank() && message.attachments.isEmpty() && message.poll == null) {
                return@channelCall failure("Message is empty: it needs text, attachments or a poll")
            }
            val now = Date()
            val id = message.id.ifEmpty { UUID.randomUUID().toString() }
            val refused = when {
                channel.members.none { it.user.id == me.id } -> "${me.id} is not a member of ${channel.cid}"
                channel.frozen -> "${channel.cid} is frozen"
                else -> null
            }
            if (refused != null) {
                messages[id] = message.copy(
                    id = id, cid = channel.cid, user = me, createdAt = message.createdAt ?: now, syncStatus = SyncStatus.FAILED_PERMANENTLY,
                )
                return@channelCall failure(refused)
            }
            val parent = message.parentId?.let { messages[it] ?: return@channelCall failure("No message $it to reply to") }
            val sent = message.copy(
                id = id, cid = channel.cid, user = me,
                createdAt = message.createdAt ?: now, updatedAt = now, syncStatus = SyncStatus.COMPLETED,
            )
            messages[sent.id] = sent
            if (parent != null) messages[parent.id] = parent.copy(replyCount = parent.replyCount + 1)
            channels[channel.cid] = channel.copy(lastMessageAt = now)
            hidden[channel.cid]?.clear() // a new message shows a hidden channel again
            markReadBy(channel.cid, me)
            Success(sent)
        }

    /** The replies to [messageId], oldest first, the last [limit] of them. */
    fun getReplies(messageId: String, limit: Int): Call<List<Message>> = messageCall(messageId) { _, parent ->
        Success(messages.values.filter { it.parentId == parent.id }.takeLast(limit))
    }

    /** A scope under the client's, with the job that [job] makes under the client's own. */
    fun inheritScope(job: (Job) -> Job): CoroutineScope = CoroutineScope(scope.coroutineContext + job(scope.coroutineContext[Job]!!))

    /** The image command's send has started: the message waits for its answer. */
    fun onImageSendStarted(message: Message) = markInProgress(message)

    /** The image command's shuffle has started: the message waits for its answer. */
    fun onImageShuffleStarted(message: Message) = markInProgress(message)

    /** The ephemeral image-command message is dropped (cancelled). */
    suspend fun removeImageMessage(message: Message): LoadResult {
        messages.remove(message.id)
        return Success(message)
    }

    private fun markInProgress(message: Message) {
        messages[message.id]?.let { messages[it.id] = it.copy(syncStatus = SyncStatus.IN_PROGRESS) }
    }

    fun getMessage(messageId: String): Call<Message> = messageCall(messageId) { _, message -> Success(message) }

    fun updateMessage(message: Message): Call<Message> = messageCall(message.id) { me, old ->
        if (old.user.id != me.id) return@messageCall failure("Only ${old.user.id} can edit message ${old.id}")
        val updated = old.copy(text = message.text, attachments = message.attachments, extraData = message.extraData, updatedAt = Date())
        messages[updated.id] = updated
        Success(updated)
    }

    fun deleteMessage(messageId: String, hard: Boolean = false): Call<Message> = messageCall(messageId) { _, message ->
        val deleted = message.copy(text = "", attachments = emptyList(), type = "deleted", deletedAt = Date())
        if (hard) messages.remove(messageId) else messages[messageId] = deleted
        Success(deleted)
    }

    fun sendReaction(reaction: Reaction, enforceUnique: Boolean): Call<Reaction> = messageCall(reaction.messageId) { me, message ->
        val sent = reaction.copy(user = me, userId = me.id, createdAt = Date(), enforceUnique = enforceUnique)
        val kept = message.latestReactions.filterNot { it.userId == me.id && (enforceUnique || it.type == reaction.type) }
        messages[message.id] = withReactions(message, kept + sent)
        Success(sent)
    }

    fun deleteReaction(messageId: String, reactionType: String): Call<Message> = messageCall(messageId) { me, message ->
        val updated = withReactions(message, message.latestReactions.filterNot { it.userId == me.id && it.type == reactionType })
        messages[messageId] = updated
        Success(updated)
    }

    fun pinMessage(message: Message, expirationDate: Date?): Call<Message> = messageCall(message.id) { me, old ->
        val pinned = old.copy(pinned = true, pinnedAt = Date(), pinnedBy = me, pinExpires = expirationDate)
        messages[pinned.id] = pinned
        Success(pinned)
    }

    fun unpinMessage(message: Message): Call<Message> = messageCall(message.id) { _, old ->
        val unpinned = old.copy(pinned = false, pinnedAt = null, pinnedBy = null, pinExpires = null)
        messages[unpinned.id] = unpinned
        Success(unpinned)
    }

    fun markRead(channelType: String, channelId: String): Call<Unit> = channelCall(channelType, channelId) { me, channel ->
        markReadBy(channel.cid, me)
        Success(Unit)
    }

    fun muteChannel(channelType: String, channelId: String): Call<Unit> = channelCall(channelType, channelId) { me, channel ->
        mutedChannels.getOrPut(me.id) { HashSet() }.add(channel.cid)
        Success(Unit)
    }

    fun unmuteChannel(channelType: String, channelId: String): Call<Unit> = channelCall(channelType, channelId) { me, channel ->
        mutedChannels[me.id]?.remove(channel.cid)
        Success(Unit)
    }

    fun muteUser(userId: String): Call<Unit> = userCall { me ->
        mutedUsers.getOrPut(me.id) { HashSet() }.add(userId)
        Success(Unit)
    }

    fun hideChannel(channelType: String, channelId: String, clearHistory: Boolean): Call<Unit> =
        channelCall(channelType, channelId) { me, channel ->
            hidden.getOrPut(channel.cid) { HashSet() }.add(me.id)
            Success(Unit)
        }

    fun showChannel(channelType: String, channelId: String): Call<Unit> = channelCall(channelType, channelId) { me, channel ->
        hidden[channel.cid]?.remove(me.id)
        Success(Unit)
    }

    fun createPoll(pollConfig: PollConfig): Call<Poll> = userCall { me ->
        val poll = Poll(
            id = UUID.randomUUID().toString(), name = pollConfig.name, description = pollConfig.description,
            options = pollConfig.options.map { Option(UUID.randomUUID().toString(), it) },
            votingVisibility = pollConfig.votingVisibility, enforceUniqueVote = pollConfig.enforceUniqueVote,
            maxVotesAllowed = pollConfig.maxVotesAllowed, allowUserSuggestedOptions = pollConfig.allowUserSuggestedOptions,
            allowAnswers = pollConfig.allowAnswers, createdBy = me,
        )
        polls[poll.id] = poll
        Success(poll)
    }

    fun removePollVote(messageId: String, pollId: String, vote: Vote): Call<Vote> = pollCall(messageId, pollId) { _, poll ->
        savePoll(messageId, poll.copy(votes = poll.votes.filterNot { it.id == vote.id }))
        Success(vote)
    }

    /** Messages in the current user's channels that pass [channelFilter] whose own fields pass [messageFilter]. */
    fun searchMessages(channelFilter: FilterObject, messageFilter: FilterObject, offset: Int?, limit: Int?): Call<SearchMessagesResult> =
        userCall { me ->
            val cids = channels.values.filter { c -> c.members.any { it.user.id == me.id } && channelFilter.matches(viewOf(c, me)) }.map { it.cid }.toSet()
            val found = messages.values.filter { it.cid in cids && it.deletedAt == null && messageFilter.matches(it) }
            val end = (offset ?: 0) + (limit ?: found.size)
            // next: the offset of the following page, while there is one.
            Success(SearchMessagesResult(found.drop(offset ?: 0).take(limit ?: found.size), end.takeIf { it < found.size }?.toString()))
        }

    private fun failure(message: String): LoadResult = Failure(a_2(message))

    private fun userOf(id: String): User = users.getOrPut(id) { User(id = id) }

    private fun <T : Any> userCall(block: (User) -> LoadResult): Call<T> = LocalCall {
        val me = currentUser ?: return@LocalCall failure("No user is connected")
        block(me)
    }

    private fun <T : Any> channelCall(channelType: String, channelId: String, block: (User, Channel) -> LoadResult): Call<T> =
        userCall { me ->
            val channel = channels["$channelType:$channelId"] ?: return@userCall failure("No channel $channelType:$channelId")
            block(me, channel)
        }

    private fun <T : Any> messageCall(messageId: String, block: (User, Message) -> LoadResult): Call<T> = userCall { me ->
        val message = messages[messageId] ?: return@userCall failure("No message $messageId")
        block(me, message)
    }

    private fun <T : Any> pollCall(messageId: String, pollId: String, block: (User, Poll) -> LoadResult): Call<T> =
        messageCall(messageId) { me, message ->
            val poll = polls[pollId]?.takeIf { message.poll?.id == pollId } ?: return@messageCall failure("No poll $pollId on $messageId")
            block(me, poll)
        }

    private fun savePoll(messageId: String, poll: Poll) {
        polls[poll.id] = poll
        messages[messageId]?.let { messages[messageId] = it.copy(poll = poll) }
    }

    private fun store(channel: Channel, members: List<Member>): Channel =
        channel.copy(members = members, memberCount = members.size, updatedAt = Date()).also { channels[it.cid] = it }

    private fun withReactions(message: Message, reactions: List<Reaction>): Message = message.copy(
        latestReactions = reactions,
        reactionCounts = reactions.groupingBy { it.type }.eachCount(),
        ownReactions = reactions.filter { it.userId == currentUser?.id },
    )

    private class Read(val at: Date, val seen: Int)

    private fun inChannel(cid: String) = messages.values.filter { it.cid == cid && (it.parentId == null || it.showInChannel) }

    /** [me] has read all the channel's messages so far. */
    private fun markReadBy(cid: String, me: User) {
        reads.getOrPut(cid) { HashMap() }[me.id] = Read(Date(), inChannel(cid).size)
    }

    /** The channel as [me] sees it: its top-level messages, pins, reads, and the user's membership and hidden flag. */
    private fun viewOf(channel: Channel, me: User): Channel {
        val inChannel = inChannel(channel.cid).filter { it.syncStatus != SyncStatus.FAILED_PERMANENTLY || it.user.id == me.id }
        val lastReads = reads[channel.cid].orEmpty()
        val read = channel.members.map { member ->
            val lastRead = lastReads[member.user.id] ?: Read(Date(0), 0)
            val unread = inChannel.drop(lastRead.seen).count { it.user.id != member.user.id && it.deletedAt == null }
            ChannelUserRead(member.user, lastRead.at, unread, lastRead.at, inChannel.getOrNull(lastRead.seen - 1)?.id)
        }
        return channel.copy(
            messages = inChannel,
            pinnedMessages = pinsOf(channel, inChannel),
            read = read,
            membership = channel.members.firstOrNull { it.user.id == me.id }
                ?.let { if (mutedChannels[me.id]?.contains(channel.cid) == true) it.copy(notificationsMuted = true) else it },
            hidden = hidden[channel.cid]?.contains(me.id) == true,
            unreadCount = read.firstOrNull { it.user.id == me.id }?.unreadMessages ?: 0,
        )
    }

    /** The channel's pins by the app's rules: unexpired, not deleted, each with its sender as the client knows them now. */
    @Suppress("UNCHECKED_CAST")
    private fun pinsOf(channel: Channel, inChannel: List<Message>): List<Message> {
        val state = UploadedAttachmentsState(channel.id, channel.type, { System.currentTimeMillis() }, null)
        return PinnedMessagesMapper(state, 0).invoke(MessageMapBuilder(state, 1).invoke(inChannel), users) as List<Message>
    }

    companion object {
        private var instance: ChatClient? = null

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        /** The client built last, or null before one is built (the app's backend reaches the chat service through it). */
        fun instanceOrNull(): ChatClient? = instance

        @JvmStatic
        fun instance(): ChatClient = instance ?: throw IllegalStateException("ChatClient is not built yet")
    }
}
