package app.callbacks

import androidx.core.os.BundleCompat
import app.messages.ui.mediaFilesPageContent
import app.threadinfo.ThreadInfoToAddMembersAction
import app.threadinfo.ThreadInfoToMediaFilesListAction
import app.threadinfo.ThreadInfoToMediaListAction
import app.threadinfo.ThreadInfoToMessageThreadAction
import app.threadinfo.ThreadInfoToPinnedMessagesAction
import app.threadinfo.ThreadInfoToThreadSettingsAction
import app.threadinfo.ThreadInfoToUserMetadataAction
import com.branelor.global.messages.ui.media.MediaFilesListFragment
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.threadinfo.ThreadInfoFragment
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import com.google.android.gms.internal.measurement.x1_2
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import lc.ChatInfoScreen

/**
 * Merged screen content (a scaffold's content: a composable lambda's Function3 of the padding, the composer and its
 * change flags); kind 27 is the thread info page of [owner] (a ThreadInfoFragment: its channel_id argument and, as
 * [value], the contacts that add members handed back): ChatInfoScreen, its callbacks the thread info actions of the
 * graph (the screen's own scaffold lays it out, so the padding goes unused). Kind 18 is the thread's files page of [owner]
 * (a MediaFilesListFragment), in the scaffold of the first commit's MediaFilesComposeLambda.
 */
class ComposeScreenLambda(private val kind: Int, private val owner: Any?, private val value: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as e0.o_2
        if (((changed as Int) and 0x13) == 18 && composerImpl.A()) {
            composerImpl.T()
            return Unit
        }
        if (kind == 18) {
            // The thread's files page (owner a MediaFilesListFragment; its view model reads the channel, value's id).
            mediaFilesPageContent(owner as MediaFilesListFragment, composerImpl)
            return Unit
        }
        val fragment = owner as ThreadInfoFragment
        val arguments = fragment.arguments
        val channelId = arguments?.getString("channel_id").orEmpty()
        @Suppress("UNCHECKED_CAST")
        ChatInfoScreen(
            ThreadInfoNavigation(fragment, 0), ThreadInfoNavigation(fragment, 1), ThreadInfoNavigation(fragment, 2),
            ThreadInfoNavigation(fragment, 3), ThreadInfoNavigation(fragment, 4), ThreadInfoNavigation(fragment, 5),
            ThreadInfoNavigation(fragment, 6), ThreadInfoNavigation(fragment, 7), channelId, null,
            value as Array<ContactsSectionItemUI>?, null, composerImpl, 0,
        )
        return Unit
    }
}

/**
 * The thread info page's navigation, [kind] picks it: 0 back, then with the channel's cid 1 its media, 2 its files,
 * 3 its pinned messages, 4 add members (with the page's own user_metadata_nav_args), 5 its settings, 6 the thread
 * already holding the members picked (the thread page takes the id after "messaging:"), and 7 a member's profile.
 */
class ThreadInfoNavigation(private val fragment: ThreadInfoFragment, private val kind: Int) : Zs.a_2<Any?>, Zs.l_2<Any?, Any?> {
    override fun invoke(): Any? = invoke(null)

    override fun invoke(value: Any?): Any? {
        val nav = x1_2.l(fragment)
        when (kind) {
            0 -> nav.f()
            1 -> nav.controller.navigate(ThreadInfoToMediaListAction(value as String))
            2 -> nav.controller.navigate(ThreadInfoToMediaFilesListAction(value as String))
            3 -> nav.controller.navigate(ThreadInfoToPinnedMessagesAction(value as String))
            4 -> {
                val navArgs = fragment.arguments?.let {
                    BundleCompat.getSerializable(it, "user_metadata_nav_args", UserMetadataNavArgs::class.java)
                } ?: UserMetadataNavArgs()
                nav.controller.navigate(ThreadInfoToAddMembersAction(value as String, navArgs))
            }
            5 -> nav.controller.navigate(ThreadInfoToThreadSettingsAction(value as String))
            6 -> nav.controller.navigate(ThreadInfoToMessageThreadAction((value as String).substringAfter(":")))
            else -> {
                val userId = if (value is Member) value.user.id else (value as User).id
                val cid = fragment.arguments?.getString("channel_id")
                nav.controller.navigate(ThreadInfoToUserMetadataAction(UserMetadataNavArgs(cid = cid, userId = userId)))
            }
        }
        return Unit
    }
}
