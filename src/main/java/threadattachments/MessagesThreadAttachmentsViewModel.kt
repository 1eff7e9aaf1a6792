package threadattachments

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.result.Success
import com.branelor.attachments.ui.models.AttachmentUI
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.SearchMessagesResult
import jo.B0_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The legacy chat's thread attachments page: the attachments of the thread's messages ([attachments], paged from the
 * chat client by [chatPaginator] for its thread), whether the signed-in account may download them ([accountProvider])
 * and the downloads started ([events], each the attachment's file name).
 */
class MessagesThreadAttachmentsViewModel(private val chatClient: () -> B0_2) : ViewModel() {
    val accountProvider = AccountProvider(chatClient)
    val chatPaginator = AttachmentsPaginator(chatClient)
    val attachments: Flow<PagingData<AttachmentUI>> =
        Pager(PagingConfig(PAGE_SIZE)) { chatPaginator.create() }.flow.cachedIn(viewModelScope)
    private val _events = Channel<String>(Channel.BUFFERED)
    val events: Flow<String> = _events.receiveAsFlow()

    /** Downloads [url] with the system's download manager into Downloads, as [fileName]. */
    fun download(context: Context, url: String, fileName: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        _events.trySend(fileName)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** The signed-in account: downloads are for a user connected to the chat. */
class AccountProvider(private val chatClient: () -> B0_2) {
    fun current(): Boolean = chatClient().getCurrentUser() != null
}

/** Pages the attachments of the thread [chatThreadId] (its cid); [pagingSource] is the one paging now. */
class AttachmentsPaginator(private val chatClient: () -> B0_2) {
    var chatThreadId: String = ""
    var pagingSource: PagingSource<Int, AttachmentUI>? = null

    fun create(): PagingSource<Int, AttachmentUI> = AttachmentsPagingSource(chatClient, chatThreadId).also { pagingSource = it }
}

/** The thread's messages with attachments from the chat client, by offset, each attachment as the page lists it. */
class AttachmentsPagingSource(private val chatClient: () -> B0_2, private val threadId: String) : PagingSource<Int, AttachmentUI>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AttachmentUI> {
        val offset = params.key ?: 0
        val result = chatClient().searchMessages(Filters.eq("cid", threadId), Filters.exists("attachments"), offset, params.loadSize).execute()
        val messages = ((result as? Success)?.data as SearchMessagesResult?)?.messages ?: return LoadResult.Error(Exception("No attachments of $threadId"))
        val attachments = messages.flatMap { message ->
            message.attachments.map { attachment ->
                val url = attachment.assetUrl ?: attachment.imageUrl.orEmpty()
                AttachmentUI(message.id, attachment.name ?: attachment.title ?: url, url, attachment.mimeType.orEmpty(), attachment.imageUrl.orEmpty())
            }
        }
        return LoadResult.Page(attachments, null, if (messages.size < params.loadSize) null else offset + messages.size)
    }

    override fun getRefreshKey(state: PagingState<Int, AttachmentUI>): Int? = null
}
