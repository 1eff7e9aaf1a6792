/*
 * Builds the paging pieces for the media screen's media and file lists from one class. Flow
 * variants 0 and 1 each create a new MediaPagerFactory of variant 2 or 3 and pass it to the pager
 * as its source factory, so every source shares the same view model, channel and user. The result
 * is typed Any, so callers must cast it.
 */
package app.messages.ui

import app.classwork.data.ClassworkSource

import R3.N_2
import R3.V0_2
import R3.W0_2
import R3.x0_2
import app.viewmodel.e0_2

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/**
 * Variants 0 and 1 build the cached paged flows of media and files; variants 2 and 3 build
 * the paging sources those flows load from.
 */
class MediaPagerFactory(
    val viewModel: GlobalMessagesViewModel,
    val channel: Channel,
    val currentUser: User?,
    val variant: Int
) : () -> Any {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val config = W0_2(10, 1, 1, 52)
                // The source variant is the flow variant plus 2 (0 to 2 for media, 1 to 3 for
                // files), and any renumbering must keep this pairing.
                val sourceFactory = MediaPagerFactory(viewModel, channel, currentUser, 2)
                val pager = x0_2(V0_2(sourceFactory, null), config, null)
                val scope = e0_2.k(viewModel)
                return N_2.d(pager.e, scope)
            }

            1 -> {
                val config = W0_2(10, 1, 1, 52)
                val sourceFactory = MediaPagerFactory(viewModel, channel, currentUser, 3)
                val pager = x0_2(V0_2(sourceFactory, null), config, null)
                val scope = e0_2.k(viewModel)
                return N_2.d(pager.e, scope)
            }

            2 -> {
                val params = viewModel.mediaAttachmentsDataSource
                return ClassworkSource(
                    params.mapper,
                    params.getMediaAttachmentsUseCase,
                    channel.cid,
                    currentUser,
                    0.toByte()
                )
            }

            else -> {
                // Any variant other than 0, 1 or 2 reaches this branch and gets the files source,
                // which, unlike the media source, is given no trailing byte argument.
                val params = viewModel.fileAttachmentsDataSource
                return ClassworkSource(
                    params.mapper,
                    params.getFileAttachmentsUseCase,
                    channel.cid,
                    currentUser
                )
            }
        }
    }
}
