/*
 * Declares the app's chat data layer over io.getstream.chat models: channel queries and watching,
 * members and moderation, messages, drafts, reactions, pinning, file uploads, search, read state
 * and an event stream. Most operations return Object and take a continuation-typed last argument,
 * the shape of Kotlin suspend functions. Such a call either returns the value or a suspension
 * marker and hands the value to the continuation later. A few return a LoadResult or nothing at
 * once. Many also take a LoadResult argument, and its position differs from method to method.
 */
package app.chat2;

import kotlin.coroutines.Continuation;

import app.result.LoadResult;
import app.result.Success;

import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.Reaction;
import io.getstream.chat.android.models.User;
import io.getstream.chat.android.models.querysort.QuerySorter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import payloads.EventPayload;

import repository.AssignmentViewModel;
import repository.ChatUiState;
import repository.ConstantsHolder;
import repository.DeleteEvent;
import repository.DeleteFileContinuation;
import repository.InfoClickEvent;
import repository.Initializer;
import repository.RepliesContinuation;
import repository.RetryMessageContinuation;
import repository.SchoolsScreenState;
import repository.SearchMessagesContinuation;
import repository.SearchUsersContinuation;
import repository.WatchChannelContinuation;

import requests.FileRequest;
import requests.QueryRequest;

import sources.DataSource;

import streams.EventStream;

/**
 * An implementation must also provide ChatCallback.execute and every DataSource member, so this
 * type can be passed wherever either is expected.
 */
public interface ChatRepository extends ChatCallback, DataSource {
    Object getRepliesMore(String channelType, String channelId, int limit, RepliesContinuation continuation);

    Object addMembers(String channelType, String channelId, ArrayList memberIds, LoadResult result, Continuation continuation);

    /**
     * Pages with a limit and a String next cursor, unlike queryChannels, which pages by offset and
     * limit.
     */
    Object queryChannelsPage(LoadResult result, FilterObject filter, int limit, String next, QuerySorter sort, Continuation continuation);

    Object banMember(String channelType, String channelId, String targetId, User user, Continuation continuation);

    Object muteUser(String channelType, String channelId, String targetId, User user, LoadResult result, Continuation continuation);

    Object sendEvent(String channelType, String channelId, EventPayload event, User user, Continuation continuation);

    /**
     * Returns synchronously, so callers read getData for a Success or getError for a Failure
     * instead of passing a continuation.
     */
    LoadResult newMessage(String channelType, String channelId, String text, Map extraData, Date createdAt);

    LoadResult connectUser(User user);

    LoadResult createChannel(User user, String channelType, ArrayList memberIds);

    void disconnect(User user);

    /**
     * Takes both a single QuerySorter and a List of sorters; the signature does not say how they
     * combine.
     */
    Object queryChannels(LoadResult result, String channelType, String channelId, int offset, int limit, FilterObject filter, QuerySorter sort, List sorters, Continuation continuation);

    Object markRead(String channelId, Continuation continuation);

    /**
     * Has no continuation parameter, yet the return is an untyped Object, so callers must cast the
     * result.
     */
    Object getUnreadCount(String channelType, String channelId);

    void updateDraft(LoadResult result, String channelType, String channelId, String text, Map extraData, Date updatedAt);

    void setDraft(String channelId, LoadResult result);

    Object deleteDraft(String channelId, LoadResult result, Continuation continuation);

    Object queryMessages(LoadResult result, String channelType, String channelId, int limit, ChatUiState chatUiState);

    Object loadThread(String channelType, String channelId, AssignmentViewModel assignmentViewModel);

    Object getChannelState(String channelId, LoadResult result, Initializer initializer);

    Object queryUsers(QueryRequest request, InfoClickEvent infoClickEvent);

    /**
     * removeReaction and updateReaction identify the reaction by messageId and a unique flag,
     * while deleteReaction takes only the user and the reaction.
     */
    Object removeReaction(String messageId, Reaction reaction, boolean unique, User user, Continuation continuation);

    Object replyToMessage(String channelType, String channelId, Message message, Continuation continuation);

    Object sendMessage(LoadResult result, String channelType, String channelId, Message message, Continuation continuation);

    Object updateReaction(String messageId, Reaction reaction, boolean unique, User user, LoadResult result, Continuation continuation);

    Object deleteReaction(User user, Reaction reaction, Continuation continuation);

    Object uploadFile(String channelType, String channelId, FileRequest request, DeleteEvent deleteEvent);

    Object uploadAttachment(LoadResult result, String channelType, String channelId, FileRequest request, Continuation continuation);

    Object deleteFile(String channelType, String channelId, FileRequest request, DeleteFileContinuation continuation);

    Object updatePinned(LoadResult result, String channelType, String channelId, boolean pinned, Continuation continuation);

    /**
     * Returns nothing, unlike newMessage, which takes the same text, extra data and date and
     * returns a LoadResult.
     */
    void updateMessage(String channelType, String channelId, String text, Map extraData, Date updatedAt);

    void clearAll();

    Object searchUsers(String channelType, String channelId, boolean presence, SearchUsersContinuation continuation);

    Object pinMessage(Message message, LoadResult result, SchoolsScreenState schoolsScreenState);

    Object stopWatching(String channelId, Continuation continuation);

    Object searchMessages(String query, int limit, SearchMessagesContinuation continuation);

    Object queryReactions(LoadResult result, String messageId, int limit, ConstantsHolder constantsHolder);

    Object retryMessage(Message message, RetryMessageContinuation continuation);

    Object hideChannel(String channelId, LoadResult result, Continuation continuation);

    /**
     * Typed as Success rather than LoadResult, so callers get the Success case directly with no
     * Failure branch to handle.
     */
    Success getState();

    EventStream getEventStream();

    Object watchChannel(LoadResult result, QueryRequest request, WatchChannelContinuation continuation);
}
