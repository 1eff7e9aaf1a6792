package app.callbacks

import app.messages.ui.mediaFilesPageContent
import app.threadinfo.ThreadInfoActionHandler
import com.branelor.global.messages.ui.media.MediaFilesListFragment
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.threadinfo.ThreadInfoFragment
import com.google.android.gms.internal.measurement.x1_2
import lc.ChatInfoScreen

/**
 * Merged screen content (a scaffold's content: a composable lambda's Function3 of the padding, the composer and its
 * change flags); kind 27 is the thread info page of [owner] (a ThreadInfoFragment: its channel_id argument and, as
 * [value], the contacts that add members handed back): ChatInfoScreen, its callbacks the first commit's
 * ThreadInfoActionHandler, one for each of the graph's thread info actions (the screen's own scaffold lays it out, so
 * the padding goes unused). Kind 18 is the thread's files page of [owner] (a MediaFilesListFragment), in the scaffold
 * of the first commit's MediaFilesComposeLambda.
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
            ThreadInfoNavigation(fragment), ThreadInfoActionHandler(fragment, 0), ThreadInfoActionHandler(fragment, 1),
            ThreadInfoActionHandler(fragment, 2), ThreadInfoActionHandler(fragment, 3), ThreadInfoActionHandler(fragment, 4),
            ThreadInfoActionHandler(fragment, 5), ThreadInfoActionHandler(fragment, 6), channelId, null,
            value as Array<ContactsSectionItemUI>?, null, composerImpl, 0,
        )
        return Unit
    }
}

/**
 * The thread info page's way back (navigateUp); its other callbacks are the first commit's ThreadInfoActionHandler.
 * The first commit's own back action (CaseSupplier's case 3) is in a merged class that is still out of the build.
 */
class ThreadInfoNavigation(private val fragment: ThreadInfoFragment) : Zs.a_2<Any?> {
    override fun invoke(): Any? {
        x1_2.l(fragment).f()
        return Unit
    }
}
