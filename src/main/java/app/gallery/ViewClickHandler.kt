/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance is built with a
 * target object and an integer clickType. onClick picks a branch by clickType, and that branch
 * casts target to the type it expects before acting on it. The branches share no state, and each
 * relies on clickType being paired with a matching target when the handler is built. The actions
 * include closing activities, validating typed links, rebuilding player track parameters,
 * animating a switch, and opening filter and attachment sheets.
 */
package app.gallery

import app.chat.data.RemoveFlagBlock
import app.chat.thread.ChatMessageMapper
import app.chat.thread.FlagRemovedBlock
import app.chat.thread.ThreadFragmentAction
import app.common.FragmentCallback
import app.common.LinkValidator
import app.core.animation.SwitchAnimatorListener
import app.core.animation.SwitchUpdateListener
import app.events.EventsFilterCallback
import app.events.EventsFilterResetCallback
import app.events.model.EventFilter
import app.extensions.BooleanUtils
import app.filters.mapping.FilterMapper
import app.forms.FormAnswerSelectedBlock
import app.forms.details.FormAnswerViewHolder
import app.share.result.ShareFailure
import app.subscriptions.AttachmentsHelper
import app.ui.Snackbars

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.URLUtil
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog
import com.branelor.attachments.InsertLinkBottomSheetDialog
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.MessagesThreadMembersFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.chat.ui.senderbox.SenderCenterBox
import com.branelor.core.ui.customviews.BranelorSwitch
import com.branelor.core.ui.customviews.DownloadButtonProgress
import com.branelor.core.ui.video.VideoPlayerActivity
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.gallery.GalleryActivity
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.formsv2.details.FormV2DetailsFragment
import com.branelor.media.formsv2.ui.FormsV2ListFragment
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.media.news.ui.NewsFragment
import com.branelor.media.staff.ui.StaffFragment
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.material.datepicker.MaterialDatePicker

import Bu.L0_2
import Bu.l_2
import Bu.t_2
import Bu.y_2
import F2.g_2
import K3.j_2
import K3.p_2
import K3.z_2
import M2.D_2
import V2.i_2
import rk.r_2
import app.viewmodel.e0_2
import yu.G_2

/**
 * Click listener shared by several screens; [clickType] selects the action run on [target].
 */
class ViewClickHandler(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {

    /**
     * Both fields are vals, so a handler always runs the same branch. A target of the wrong type
     * for its branch makes the cast throw ClassCastException. Values with no branch of their own,
     * such as 19, 20, 21, 24 or 28, fall through to the else branch.
     */
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // GalleryActivity close
                (target as GalleryActivity).finish()
            }
            1 -> {
                // PlayerControlView toggle
                val controlView = target as PlayerControlView
                // Passes the negation of K0, so repeated clicks alternate between true and false.
                controlView.k(!controlView.K0)
            }
            2 -> {
                // Audio track: automatic selection
                val controlView = (target as j_2).g
                val player = controlView.J0
                // The branch acts only when J0 is non-null and its c(29) check passes; otherwise
                // the click changes nothing.
                if (player != null && (player as g_2).c(29)) {
                    val parameters = (controlView.J0 as D_2).E()
                    val builder = i_2(parameters)
                    builder.a(1)
                    builder.d(1)
                    (controlView.J0 as D_2).S(V2.j_2(builder))
                    // Unlike the text-track branch, this one also writes a string resource into
                    // F.e[1] before dismissing.
                    controlView.F.e[1] = controlView.resources.getString(2132017487)
                    controlView.K.dismiss()
                }
            }
            3 -> {
                // Settings row
                val holder = target as p_2
                val position = holder.c()
                val controlView = holder.x
                val anchor = controlView.c0
                // Positions 0 and 1 each call d with their own member and the same anchor. Any
                // other position, including a negative one, only dismisses K.
                if (position == 0) {
                    controlView.d(controlView.G, anchor)
                } else {
                    if (position == 1) {
                        controlView.d(controlView.I, anchor)
                    } else {
                        controlView.K.dismiss()
                    }
                }
            }
            4 -> {
                // Text track: off
                val controlView = (target as j_2).g
                val player = controlView.J0
                // Uses the same guard as the audio branch. Besides a(3), it sets r to -3, passes
                // an empty array to c and clears q before S applies the built value.
                if (player != null && (player as g_2).c(29)) {
                    val parameters = (controlView.J0 as D_2).E()
                    val builder = i_2(parameters)
                    builder.a(3)
                    builder.r = -3
                    builder.c(emptyArray<String>())
                    builder.q = false
                    (controlView.J0 as D_2).S(V2.j_2(builder))
                    controlView.K.dismiss()
                }
            }
            5 -> {
                // Player controls animation
                val layoutManager = target as z_2
                // g() runs on every click before either animator starts, so a click from a view
                // with neither id only runs g().
                layoutManager.g()
                if (view.id == 2131362348) {
                    layoutManager.q.start()
                } else if (view.id == 2131362347) {
                    layoutManager.r.start()
                }
            }
            6 -> {
                // EventsFragment filter dialog
                val fragment = target as EventsFragment
                // With no selected filter, the id sent is -1L. A null filter list becomes an empty
                // array, so the dialog always receives both bundle entries.
                val selectedFilter = fragment.viewModel.selectedFilter.d() as EventFilter?
                val selectedFilterId = selectedFilter?.id ?: -1L
                val manager = fragment.parentFragmentManager
                val viewModel = fragment.viewModel
                val filters = (viewModel.filters.d() as List<EventFilter>?)
                    ?.map { FilterMapper.toFilterItem(it.name, it.id) }
                val filterItems = (filters ?: emptyList()).toTypedArray()
                val onFilterSelected = EventsFilterCallback(fragment, 2)
                val onNoFilterSelected = EventsFilterResetCallback(fragment, 0)
                val dialog = FiltersBottomSheetDialog()
                dialog.onFilterSelected = onFilterSelected
                dialog.onNoFilterSelected = onNoFilterSelected
                val bundle = Bundle()
                bundle.putSerializable("filters", filterItems)
                bundle.putLong("selected_filter_id", selectedFilterId)
                dialog.Z(bundle)
                dialog.j0(manager, "FiltersBottomSheetDialog")
            }
            7 -> {
                // NewsDetailsDialogFragment share
                val fragment = target as NewsDetailsDialogFragment
                val shareTextManager = fragment.shareTextManager
                // A null title is shared as an empty string. Only a ShareFailure result is
                // reported, and binding!! throws if the binding has already been cleared.
                val title = fragment.newsArticle.title ?: ""
                val result = shareTextManager.share(title, fragment.newsArticle.link)
                if (result is ShareFailure) {
                    val root = fragment.binding!!.root as ScrollView
                    Snackbars.showError(root, result.errorMessage())
                }
            }
            8 -> {
                // NewsFragment
                (target as NewsFragment).viewModelLazy.value
            }
            9 -> {
                // AttachmentViewerFragment
                (target as AttachmentViewerFragment).returnAttachmentsAndNavigateUp()
            }
            10 -> {
                // GoogleDriveLinkBottomSheetDialog insert button
                val dialog = target as GoogleDriveLinkBottomSheetDialog
                val link = dialog.binding.linkInput.text.toString()
                // The input is read again for the callback instead of reusing link. On a Drive
                // link, the callback runs and b0 is called. Otherwise, the input is marked with an
                // error, a snackbar is shown and b0 is not called.
                if (LinkValidator.isDriveLink(link)) {
                    dialog.onLinkInserted.invoke(dialog.binding.linkInput.text.toString())
                    dialog.b0()
                } else {
                    dialog.binding.linkInput.setError(true)
                    Snackbars.showSnackbar(dialog.binding.root, 2132017758, true, 124)
                }
            }
            11 -> {
                // InsertLinkBottomSheetDialog insert button
                val dialog = target as InsertLinkBottomSheetDialog
                // URLUtil.isNetworkUrl accepts only http and https URLs, so a bare "example.com"
                // takes the error path. Unlike the previous branch, any such URL passes, not just
                // Drive links.
                if (URLUtil.isNetworkUrl(dialog.binding.linkInput.text.toString())) {
                    dialog.onLinkInserted.invoke(dialog.binding.linkInput.text.toString())
                    dialog.b0()
                } else {
                    dialog.binding.linkInput.setError(true)
                    Snackbars.showSnackbar(dialog.binding.root, 2132017819, true, 124)
                }
            }
            12 -> {
                // StaffFragment
                w1_2.A(target as StaffFragment).f()
            }
            13 -> {
                // BranelorSwitch toggle animation
                val branelorSwitch = target as BranelorSwitch
                val binding = branelorSwitch.binding
                val firstColor = BranelorSwitch.resolveColor((binding.firstOption as AppCompatTextView).textColors.defaultColor)
                // When isChecked is true, the first label moves to selectedTextColor, the second
                // to unselectedTextColor and the indicator bias to 0. When it is false, the two
                // colors swap and the bias goes to 1.
                val isChecked = branelorSwitch.isChecked
                val unselectedColor = branelorSwitch.unselectedTextColor
                val selectedColor = branelorSwitch.selectedTextColor
                val firstAnimator = ValueAnimator.ofArgb(firstColor,
                    BranelorSwitch.resolveColor(if (isChecked) selectedColor else unselectedColor))
                firstAnimator.addUpdateListener(SwitchUpdateListener(branelorSwitch, 1))
                val secondAnimator = ValueAnimator.ofArgb(
                    BranelorSwitch.resolveColor((binding.secondOption as AppCompatTextView).textColors.defaultColor),
                    BranelorSwitch.resolveColor(if (!branelorSwitch.isChecked) selectedColor else unselectedColor))
                secondAnimator.addUpdateListener(SwitchUpdateListener(branelorSwitch, 2))
                val layoutParams = binding.indicator.layoutParams
                val biasAnimator = ValueAnimator.ofFloat((layoutParams as G1.c_2).E,
                    if (branelorSwitch.isChecked) 0.0f else 1.0f)
                biasAnimator.addUpdateListener(SwitchUpdateListener(branelorSwitch, 3))
                // Any running set is cancelled before the new one starts, so quick repeated clicks
                // do not leave two sets driving the same views. The new set is stored so that the
                // next click can cancel it.
                branelorSwitch.animatorSet?.cancel()
                val animatorSet = AnimatorSet()
                // The 300 ms duration covers all three animators played together. Both listeners
                // are attached to the set rather than to the individual animators.
                animatorSet.setDuration(300L)
                animatorSet.addListener(SwitchAnimatorListener(branelorSwitch, 3))
                animatorSet.addListener(SwitchAnimatorListener(branelorSwitch, 2))
                animatorSet.playTogether(firstAnimator, secondAnimator, biasAnimator)
                animatorSet.start()
                branelorSwitch.animatorSet = animatorSet
            }
            14 -> {
                // DownloadButtonProgress
                DownloadButtonProgress.handleClick(target as DownloadButtonProgress)
            }
            15 -> {
                // FormV2DetailsFragment back button
                (target as FormV2DetailsFragment).navigateBackIfValid()
            }
            16 -> {
                // Form answer selected
                val holder = target as FormAnswerViewHolder
                val viewModel = holder.viewModel
                val position = holder.c()
                G_2.C(e0_2.k(viewModel), null, null, FormAnswerSelectedBlock(viewModel, position, null), 3)
            }
            17 -> {
                // MaterialDatePicker input mode toggle
                val picker = target as MaterialDatePicker<*>
                // o1 is enabled only when k0().A is non-null. b1 then flips: 1 becomes 0, and any
                // other value becomes 1, so after a click it is always 0 or 1.
                picker.o1.setEnabled(picker.k0().A != null)
                picker.m1.toggle()
                picker.b1 = if (picker.b1 != 1) 1 else 0
                picker.q0(picker.m1)
                picker.o0()
            }
            18 -> {
                // VideoPlayerActivity close
                (target as VideoPlayerActivity).finish()
            }
            22 -> {
                // WebViewFragment
                w1_2.A(target as WebViewFragment).f()
            }
            23 -> {
                // FormsV2ListFragment back button
                w1_2.A(target as FormsV2ListFragment).f()
            }
            25 -> {
                // Clear text end icon
                val delegate = target as rk.c_2
                val editText = delegate.i
                // Nothing happens when i is null. When i exists but its text is null, clearing is
                // skipped but q() still runs.
                if (editText != null) {
                    val s = editText.text
                    if (s != null) s.clear()
                    delegate.q()
                }
            }
            26 -> {
                (target as rk.i_2).u()
            }
            27 -> {
                // Password visibility toggle
                val delegate = target as r_2
                val field = delegate.f
                if (field != null) {
                    // The cursor end is captured before the transformation is swapped and is
                    // restored afterwards. getSelectionEnd returns -1 when there is no selection,
                    // and the check below skips that case.
                    val selectionEnd = field.selectionEnd
                    val current = delegate.f
                    // Masked text is unmasked by removing the transformation. Any other state,
                    // including a different transformation method, switches to password masking.
                    if (current != null &&
                        current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            // 28 (the sender box's send) moved to com.branelor.chat.ui.clicks.ViewClickHandler
            else -> {
                // SenderCenterBox attachments
                val listener = (target as SenderCenterBox).listener
                // Any clickType without its own branch ends here and needs a SenderCenterBox
                // target. When its listener is set, the listener must be a MessagesThreadFragment;
                // a null listener makes the click do nothing.
                if (listener != null) {
                    val fragment = listener as MessagesThreadFragment
                    val manager = fragment.parentFragmentManager
                    val viewModel = fragment.viewModel
                    // Image attachments are mapped first and documents are appended after them, so
                    // images lead the list passed to the dialog. A null list from either d() call
                    // counts as empty.
                    val images = (viewModel.imageAttachments.d() as List<AttachmentUI>?)
                        ?.map { ChatMessageMapper.mapAttachment(it) }
                    val attachments = ArrayList(images ?: emptyList())
                    val documents = (viewModel.documentAttachments.d() as List<AttachmentUI>?)
                        ?.map { ChatMessageMapper.mapAttachment(it) }
                    attachments.addAll(documents ?: emptyList())
                    AttachmentsHelper.showAttachmentsDialog(manager, ArrayList(attachments), ArrayList(), "chat_threads",
                        ThreadFragmentAction(fragment, 0), null, FragmentCallback(fragment, 19), 0, 2080)
                }
            }
        }
    }
}
