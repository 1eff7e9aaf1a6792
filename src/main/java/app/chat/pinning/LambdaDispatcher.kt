/*
 * Packs many two-argument callbacks into one Function2: the constructor captures a receiver and a
 * secondary value, and invoke casts those and the call arguments according to kind. Most kinds
 * treat p1 as the composer and call a single composable with the receiver and the secondary value,
 * passing w_2.G of a fixed number as the last argument. The other kinds filter and sort messages,
 * build a selection or link model and pass it to captured callbacks, or restore a form's position
 * from a Bundle. Casts are unchecked at construction, so mismatched captures fail only when invoke
 * runs.
 */
package app.chat.pinning

import C0.c_2
import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.announcements.ui.AnnouncementScreens
import app.announcements.ui.StoragePermissionUtils
import app.chat.actions.ActionDispatcher
import app.chat.composer.NewMessageComposerViewModelManager
import app.chat.filters.MessagePredicate
import lc.ChatComposables
import app.choices.ChoiceListState
import app.forms.databinding.FormDetailsBinding
import app.forms.model.ResultOfCertification
import app.links.LinkItem
import app.pbis.model.AttachmentList
import app.pbis.model.PostItem
import app.pbis.ui.ChatLibraryManager
import app.pbis.ui.PostContentKt
import app.pbis.ui.PreviewRenderer
import app.posts.PostInfoViewModel
import app.screens.ScreenComposables
import app.screens.ScreenModel
import app.text.TextChecks
import app.threadinfo.SelectedChannel
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import compose.runtime.c0_2
import compose.runtime.k_2
import compose.runtime.w_2
import io.getstream.chat.android.models.User
import r0.p_2
import r0.s_2

/**
 * Bound two-argument function; [kind] selects what is done with [receiver] and [secondary].
 */
class LambdaDispatcher(
    private val receiver: Any?,
    private val secondary: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Returns Any? so that kind 0, which produces a list, and the kinds that return Unit share one
     * signature. The composable kinds and kind 6 ignore p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {

            0 -> {
                val messages = p1 as Collection<*>
                val currentUser = p2 as User?

                val state = receiver as UploadedAttachmentsState
                val filter = secondary as Function1<Any?, Any?>

                // The filters run in order over a lazy sequence: MessagePredicate kind 8, then a
                // check bound to the current user, then the hidden-before cutoff of
                // ActionDispatcher kind 1, then the caller's filter. A message must pass all four
                // before SortComparator kind 1 orders the survivors, and an empty collection
                // yields an empty list.
                messages.asSequence()
                    .filter(MessagePredicate(8) as (Any?) -> Boolean)
                    .filter(NewMessageComposerViewModelManager(currentUser, 1) as (Any?) -> Boolean)
                    .filter(ActionDispatcher(state, 1) as (Any?) -> Boolean)
                    .filter(filter as (Any?) -> Boolean)
                    .sortedWith(SortComparator(1) as Comparator<Any?>)
                    .toList()
            }

            1 -> {
                val composer = p1 as k_2

                val viewModel = receiver as PostInfoViewModel
                val manager = secondary as ChatLibraryManager

                PreviewRenderer.Preview(viewModel, manager, composer, w_2.G(1))
                Unit
            }

            2 -> {
                val composer = p1 as k_2

                val previews = receiver as List<*>
                val modifier = secondary as p_2

                PreviewRenderer.PreviewList(previews, modifier, composer, w_2.G(1))
                Unit
            }

            3 -> {
                val composer = p1 as k_2

                val items = receiver as ChoiceListState
                val onClick = secondary as Function0<*>

                StoragePermissionUtils.ChoicesSheet(items, onClick, composer, w_2.G(1))
                Unit
            }

            4 -> {
                val slug = p1 as String
                val title = p2 as String

                // The SelectedChannel is handed to the captured callback first, and only
                // afterwards is the dialog state set to false, so the callback runs while that
                // flag still holds its earlier value.
                val selection = SelectedChannel(slug, title)

                val invoke = secondary as (Any?) -> Any?
                invoke(selection)

                val dialogState = receiver as c0_2

                // close the dialog
                dialogState.setValue(false)

                Unit
            }

            5 -> {
                val composer = p1 as k_2

                val post = receiver as PostItem
                val textStyle = secondary as s_2

                PostContentKt.PostContent(post, textStyle, composer, w_2.G(49))
                Unit
            }

            6 -> {
                val item = p1 as AttachmentUI

                val list = secondary as AttachmentList
                val attachments = list.attachments

                val listProvider = receiver as Function2<Any?, Any?, Any?>

                // Passes the whole attachment list plus the clicked item's position. indexOf uses
                // equals, so it returns -1 when the item is absent and the first index when the
                // item appears more than once.
                listProvider.invoke(attachments, attachments.indexOf(item))
                Unit
            }

            7 -> {
                val composer = p1 as k_2

                val onBack = receiver as Function0<*>
                val onAnnouncement = secondary as Function0<*>

                AnnouncementScreens.AnnouncementScreen(onBack, onAnnouncement, composer, w_2.G(1))
                Unit
            }

            8 -> {
                val bundle = p2 as Bundle

                // A missing questionId or approvedAt becomes an empty string. A missing
                // questionPosition becomes 0, while a present but non-numeric one makes toInt
                // throw NumberFormatException.
                val questionId = bundle.getString("questionId").orEmpty()
                val approvedAt = bundle.getString("approvedAt").orEmpty()
                val questionPosition = bundle.getString("questionPosition")
                    ?.toInt()
                    ?: 0
                bundle.getBoolean("sourceDisclosureAgreement")

                val fragment = receiver as RoomsFormsDetailsFragment
                // A certification is added only when approvedAt passes TextChecks.hasText. The
                // fourth constructor argument repeats that same call on the same string.
                // currentAcceptedAt is overwritten each time, so the last result delivered wins.
                if (TextChecks.hasText(approvedAt)) {
                    val certificationFlow = ResultOfCertification(
                        questionId,
                        8,
                        approvedAt,
                        TextChecks.hasText(approvedAt)
                    )
                    fragment.viewModel.certifications.add(certificationFlow)
                    fragment.viewModel.currentAcceptedAt = approvedAt
                }
                // Both the scroll view and the question list are driven by the same
                // questionPosition. This runs after any certification update and also when
                // approvedAt is empty, in which case the position defaults to 0 if it was missing.
                val binding = secondary as FormDetailsBinding
                val scroll = binding.scrollView as NestedScrollView
                scroll.u(false, 0, questionPosition)
                val list = binding.questionsList as RecyclerView
                list.m0(questionPosition)
                Unit
            }

            9 -> {
                val composer = p1 as k_2

                val icon = receiver as c_2
                val modifier = secondary as p_2

                ChatComposables.ActionIcon(icon, modifier, composer, w_2.G(1))
                Unit
            }

            10 -> {
                val fileUrl = p1 as String
                val fileName = p2 as String

                val model = LinkItem(fileUrl, fileName)

                val clickHandler = receiver as Function2<Any?, Any?, Any?>

                val invoke = secondary as Function1<Any?, Any?>

                // The LinkItem built from the url and name goes to the secondary callback first,
                // and only then are the raw url and name passed to the receiver handler, so the
                // order decides which callback observes the click first.
                invoke.invoke(model)
                clickHandler.invoke(fileUrl, fileName)
                Unit
            }

            else -> {
                // This is the fallback for every kind outside 0 to 10. It passes 7 to w_2.G, where
                // kinds 1, 2, 3, 7 and 9 pass 1 and kind 5 passes 49.
                val composer = p1 as k_2

                val screenModel = receiver as ScreenModel
                val onEvent = secondary as Function1<*, *>

                ScreenComposables.Screen(screenModel, onEvent, composer, w_2.G(7))
                Unit
            }
        }
    }
}
