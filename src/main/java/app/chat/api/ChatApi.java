/*
 * Declares the chat backend operations the app calls: socket connection control, channel and
 * member queries and edits, message, reaction, poll and file operations, bans and mutes, events
 * and user updates. disconnectSocket, warmUp and markRead return nothing. Every other method
 * returns a Call, so the caller chooses when to run the request and how to read its result. Most
 * methods name a channel by a channelType and channelId pair.
 */
package app.chat.api;

import call.Call;

import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.PollConfig;
import io.getstream.chat.android.models.Reaction;
import io.getstream.chat.android.models.querysort.QuerySortByField;
import io.getstream.chat.android.models.querysort.QuerySorter;

import java.io.File;
import java.util.List;
import java.util.Map;

import progress.ProgressCallback;

import requests.ChatEvent;
import requests.ContentSlot;
import requests.MessageOptionType;
import requests.UpdateParams;

public interface ChatApi {
    void disconnectSocket();
    void warmUp();
    Call getConnectionState();

    /**
     * limit and messageLimit are boxed Integers, so callers can pass null where no value is meant,
     * which the int parameters elsewhere in this interface cannot express.
     */
    Call queryChannelsPage(FilterObject filter, FilterObject messageFilter, Integer limit, Integer messageLimit, String next, QuerySorter sort);
    Call queryMessageHistory(String channelType, String channelId, QuerySortByField sort, MessageOptionType options);

    Call getMessage(String cid);
    Call sendMessage(Message message);
    Call createPoll(PollConfig pollConfig);

    Call createChannel(String channelType, String channelId, String userId);
    Call deleteChannel(String channelType, String channelId);
    Call updateChannelData(String channelType, Map extraData);
    void markRead(String channelType, String channelId);
    Call hideChannel(String channelType, String channelId, String userId);
    Call showChannel(String channelType, String channelId, String userId);
    /**
     * startingAt is a boxed Integer, so null is a legal argument here.
     */
    Call truncateChannel(String channelType, String channelId, Integer startingAt);

    Call queryMembers(int page, String channelType, String channelId);
    /**
     * Unlike queryMembers, which takes only an int page, this variant takes an explicit limit and
     * offset together with a filter and a sort.
     */
    Call queryMembersByPage(String channelType, String channelId, int membersLimit, int offset, FilterObject filter, QuerySortByField sort);
    Call addMembers(String channelType, List memberIds);
    Call removeMember(String channelType, String channelId, String userIds);
    Call updateChannelMembers(String channelType, String channelId, Map extraData, List members);

    /**
     * Both upload methods share one signature and differ only by name; each receives a
     * ProgressCallback along with the File.
     */
    Call uploadFile(String channelType, String channelId, File file, ProgressCallback progressCallback);
    Call uploadImage(String channelType, String channelId, File file, ProgressCallback progressCallback);

    Call updateMessage(String channelType, String channelId, String messageId, Map extraParams);
    Call deleteMessage(String messageId);
    /**
     * offset is a boxed Integer here as well and may be null.
     */
    Call searchMessages(FilterObject filter, Integer offset, String query, QuerySortByField sort);

    Call sendReaction(Message message, String reactionType, String userId);
    Call updateReaction(Reaction reaction, boolean isEnforcedUnique);
    Call deleteReaction(String messageId, String reactionType);

    Call banUser(String channelType, String userId);
    Call unbanUser(String channelType, String userId);

    Call muteUser(String userId, boolean isNeedThreadOptions);
    Call unmuteChannel(String channelType, String channelId);
    Call muteChannel(String channelType);

    Call queryReplies(int replies, String messageLimit);

    Call sendEvent(String channelType, String channelId, ChatEvent event);

    Call sendAction(ContentSlot messageAction);

    Call partialUpdateUser(UpdateParams params);

    Call removePollVote(String channelId, String messageId, String voteId);

    Call downloadFile(String url);
}
