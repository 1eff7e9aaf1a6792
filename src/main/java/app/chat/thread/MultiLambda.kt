/*
 * Dispatches one-argument calls to many unrelated behaviours, chosen by the integer fixed at
 * construction. Each branch casts the stored object and the argument to the types it expects. The
 * behaviours range from list updates and navigation to constraint rewrites, search-query paging,
 * WebView setup and building a table of handlers per user state. Branches that only act return
 * Unit, and the rest return a computed list, boolean, builder or new object. If the index does not
 * match the stored object's type, the first cast fails with ClassCastException.
 */
package app.chat.thread

import android.text.SpannableStringBuilder
import android.view.View
import android.webkit.WebView
import androidx.compose.animation.core.AnimationScope
import androidx.lifecycle.viewModelScope
import chatlist.ChatListAdapter
import com.branelor.forms.ui.RoomsCompleteFormsFragment
import com.branelor.forms.ui.RoomsPendingFormsFragment
import com.branelor.global.messages.ui.pinnedmessages.PinnedMessagesFragment
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.google.android.gms.internal.measurement.w1_2
import constraints.ConstraintSetBuilder
import constraints.ConstraintSide
import editorbinding.EditorBinding
import entries.Entry
import entrydetails.EntryDetailsState
import globalnav.OpenUserMetadata
import imageresult.EditedImage
import io.getstream.chat.android.client.api2.model.response.QueryChannelsResponse
import io.getstream.chat.android.client.clientstate.UserState
import io.getstream.chat.android.models.Attachment
import items.ItemListController
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.launch
import messagelist.MessageViewHolder
import messaging.MessagingViewModel
import messaging.ToggleChanged
import permissionui.PermissionBinding
import selectable.SelectableItem
import webviews.WebDownloadListener

// Shared body of several one-argument lambdas; caseIndex selects which one runs on the captured value.
class MultiLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Calls share no state of their own; anything carried between calls lives in the captured
     * object, as with the counter in branch 6.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                (captured as ChatListAdapter).setItems(arg as List<*>)
                Unit
            }
            1 -> TypeReference.a(captured as TypeReference, arg as KTypeProjection)
            2 -> {
                // Starting from cloneFrom makes the set begin with the container's present layout,
                // so views not named here keep their constraints when applyTo writes the set back.
                // The leading icon, trailing icon and time label are each cleared and then
                // reconnected with the same arguments.
                val builder = arg as ConstraintSetBuilder
                val binding = (captured as MessageViewHolder).binding
                builder.cloneFrom(binding.container)
                val iconId = binding.leadingIcon.id
                val side = ConstraintSide.START
                builder.clear(iconId)
                builder.connect(binding.leadingIcon.id, 7, 0, 7)
                val trailingIcon: View = binding.trailingIcon
                builder.clear(trailingIcon.id)
                builder.connect(trailingIcon.id, 7, 0, 7)
                val timeAgo: View = binding.timeAgo
                builder.clear(timeAgo.id)
                builder.connect(timeAgo.id, 7, 0, 7)
                builder.applyTo(binding.container)
                Unit
            }
            3 -> {
                val userId = arg as String
                // The navigation controller comes from the fragment through w1_2.A, and the
                // destination it receives carries only the user id.
                val navController = w1_2.A(captured as PinnedMessagesFragment)
                val args = UserMetadataNavArgs(userId = userId)
                navController.c(OpenUserMetadata(args))
                Unit
            }
            // Runs the wrapped lambda for its side effect, throws away its result and hands back
            // the argument unchanged, so this can sit in a chain that expects its input back.
            4 -> {
                (captured as MultiLambda).invoke(arg)
                arg
            }
            5 -> (captured as j0.l_2).d(arg as Int)
            6 -> {
                // The counter is read before it is incremented, so labels count up from its
                // starting value. With element 0 and items whose a is "x" then "y", the results
                // are "0:x" and "1:y", and element ends at 2.
                val item = arg as r5.a_2
                "${(captured as Ref.IntRef).element++}:${item.a}"
            }
            7 -> {
                val response = arg as QueryChannelsResponse
                // Returns a new list with one mapped entry per channel, in the response's order;
                // an empty channel list yields an empty list.
                response.channels.map { (captured as po.i_2).J(it) }
            }
            8 -> {
                // Appends one encoded byte to the shared builder, so calls over a byte sequence
                // build the full output. Byte 32 becomes "%20", a byte found in neither ps.a_2.a
                // nor ps.a_2.c is written through ps.a_2.g, and any other byte is appended as the
                // char with the same code.
                val byteValue = arg as Byte
                val builder = captured as StringBuilder
                if (byteValue.toInt() == 32) {
                    builder.append("%20")
                } else if (!ps.a_2.a.contains(byteValue) && !ps.a_2.c.contains(byteValue)) {
                    builder.append(ps.a_2.g(byteValue))
                } else {
                    builder.append(byteValue.toInt().toChar())
                }
                Unit
            }
            // Branches 9 and 10 compare ids only, so two entries with equal ids match even if
            // their other fields differ.
            9 -> (arg as Entry).id == (captured as EntryDetailsState).entry.id
            10 -> (arg as Entry).id == (captured as Entry).id
            11 -> {
                (captured as MessagingViewModel).onEvent(ToggleChanged(arg as Boolean))
                Unit
            }
            // 12 (the sender box's send) moved to com.branelor.chat.ui.clicks.MultiLambda
            13 -> {
                val query = arg as String
                val viewModel = (captured as RoomsCompleteFormsFragment).viewModel
                // An empty query is stored as null, so clearing the search box means no filter.
                // The query is written, and pagingSource?.b() called, only when the value changes:
                // typing "a" again after "a" does nothing, and "" while the query is already null
                // does nothing. With no paging source yet, only the query is stored.
                val search = if (query.length > 0) query else null
                val source = viewModel.formsSource
                if (source.query != search) {
                    source.query = search
                    source.pagingSource?.b()
                }
                Unit
            }
            14 -> {
                val query = arg as String
                val viewModel = (captured as RoomsPendingFormsFragment).viewModel
                // Same rule as branch 13, applied to the pending-forms fragment's source.
                val search = if (query.length > 0) query else null
                val source = viewModel.formsSource
                if (source.query != search) {
                    source.query = search
                    source.pagingSource?.b()
                }
                Unit
            }
            15 -> {
                // Returns a copy of the attachment marked Failed with the error, leaving the
                // captured attachment's own state as it was.
                val error = arg as Ur.d_2
                (captured as Attachment).copy(uploadState = Attachment.UploadState.Failed(error))
            }
            16 -> {
                // A null image leaves the input untouched; otherwise the image's text replaces the
                // input's whole content.
                val image = arg as EditedImage?
                if (image != null) {
                    (captured as EditorBinding).input.setText(SpannableStringBuilder(image.text))
                }
                Unit
            }
            17 -> {
                val id = arg as Long
                val viewModel = (captured as ItemListController).viewModel
                // selectItem runs in a coroutine on the view model's scope, so this returns before
                // it finishes, and the work is cancelled along with that scope.
                viewModel.viewModelScope.launch { viewModel.selectItem(id) }
                Unit
            }
            18 -> {
                val count = arg as Int
                val permissionView = (captured as PermissionBinding).permissionView
                // Both the settings button and the subtitle switch at a count of 2. With count 1
                // the button is hidden and the fallback string resource is shown; with 2 or more
                // the button is shown along with the other resource.
                permissionView.setSettingsButtonVisibility(count > 1)
                val subtitle: Int? = if (count > 1) 2132018064 else null
                permissionView.setSubtitle(subtitle ?: 2132018131)
                Unit
            }
            19 -> {
                val count = arg as Int
                (captured as EditorBinding).tvSeeMore.visibility = if (count <= 5) View.GONE else View.VISIBLE
                Unit
            }
            20 -> {
                (captured as e0.h0_2).k(((arg as s1.l_2).a shr 32).toInt())
                Unit
            }
            21 -> {
                var builder = arg as com.bumptech.glide.i_2
                // The builder is changed only when the captured value equals O.g_2.a; otherwise it
                // is returned as received.
                if (captured == O.g_2.a) {
                    builder = builder.w(Yf.o_2.c, Yf.j_2()) as com.bumptech.glide.i_2
                }
                builder
            }
            22 -> {
                val delta = arg as Float
                val state = (captured as Lq.c_2).B as a0.J4
                // Adds the argument to the value read through state.c.j() and writes the sum back
                // through state.b, so deltas add up: starting at 10, deltas 2 and -3 leave 9.
                state.b(state.c.j() + delta)
                Unit
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = arg as AnimationScope<Float, *>
                (captured as a0.J4).b(scope.value)
                Unit
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val selected = arg as List<SelectableItem>
                @Suppress("UNCHECKED_CAST")
                val dialog = captured as SelectionBottomSheetDialog<SelectableItem>
                // The first selected item goes to the single-selection callback. An empty
                // selection calls the optional empty callback instead, and nothing happens if that
                // callback is null.
                if (selected.isNotEmpty()) {
                    dialog.onSingleSelection(selected.first() as SelectableItem)
                } else {
                    dialog.onEmptySelection?.invoke()
                }
                // The multi-selection and change callbacks run even for an empty selection. The
                // change callback receives the initial items and the new ones, so a listener can
                // compare them.
                val multiSelection = selected.map { it as SelectableItem }
                dialog.onMultiSelection(multiSelection)
                dialog.onSelectionChanged(
                    dialog.initSelectedItems.asList().map { it as SelectableItem },
                    multiSelection
                )
                // Without keepOpen the dialog calls b0. With keepOpen it stays, and its done
                // button is made non-clickable, disabled and relabelled.
                if (!dialog.config.keepOpen) {
                    dialog.b0()
                } else {
                    val doneButton = dialog.doneBinding.doneButton
                    doneButton.isClickable = false
                    doneButton.isEnabled = false
                    doneButton.text = dialog.W().getString(2132018158)
                }
                Unit
            }
            25 -> {
                val candidate = arg as xr.a_2
                val owner = captured as Rk.p_2
                val logger = (owner.C as Lazy<*>).value as Tr.h_2
                val validator = logger.c
                val priority = Tr.e_2.VERBOSE
                val tag = logger.a
                // The check comes before the message is built, so the concatenation and the call
                // through owner.B are skipped whenever validator.e rejects VERBOSE for this tag.
                if (validator.e(priority, tag)) {
                    val target = candidate.A
                    val message = "[filter] target: \"" + (owner.B as vq.a_2).invoke(target) +
                        "\", distance: " + candidate.B
                    logger.b.a(priority, tag, message, null)
                }
                Unit
            }
            26 -> {
                (captured as app.viewmodel.Q_2).k(arg)
                Unit
            }
            27 -> {
                val view = arg as WebView
                // JavaScript and DOM storage are enabled, pinch zoom stays on while the on-screen
                // zoom buttons are hidden, and the view is resumed. resumeTimers acts on every
                // WebView in the process, not only this one.
                view.settings.javaScriptEnabled = true
                view.settings.builtInZoomControls = true
                view.settings.displayZoomControls = false
                view.settings.domStorageEnabled = true
                view.isVerticalScrollBarEnabled = false
                view.setDownloadListener(WebDownloadListener(captured as Function2<*, *, *>, 2))
                view.onResume()
                view.resumeTimers()
                Unit
            }
            28 -> {
                val builder = arg as sq.a_2
                val service = captured as v3.i_2
                // The builder gets yo.g_2(service, 0) as builder.c and NotSet as its state.
                // builder.b is filled with one map per UserState class, each mapping event classes
                // to their handlers.
                val defaultHandler = yo.g_2(service, 0)
                builder.c = defaultHandler
                builder.a = UserState.NotSet
                val states = builder.b

                val notSetState: KClass<*> = UserState.NotSet::class
                // LinkedHashMap keeps insertion order, so the handlers iterate in the order
                // written here. yo.j_2 has a handler in all three states: in NotSet it is built
                // from the service, and in the others it comes from po.b_2. Reassigning a state
                // key would replace its earlier map.
                val notSetHandlers = LinkedHashMap<KClass<*>, Function2<*, *, *>>()
                ArrayList<Any?>()
                notSetHandlers[yo.i_2::class] = po.b_2(19)
                notSetHandlers[yo.h_2::class] = po.b_2(20)
                notSetHandlers[yo.j_2::class] = yo.g_2(service, 1)
                states[notSetState] = notSetHandlers

                val userSetState: KClass<*> = UserState.UserSet::class
                val userSetHandlers = LinkedHashMap<KClass<*>, Function2<*, *, *>>()
                ArrayList<Any?>()
                userSetHandlers[yo.k_2::class] = po.b_2(21)
                userSetHandlers[yo.j_2::class] = po.b_2(22)
                states[userSetState] = userSetHandlers

                val anonymousState: KClass<*> = UserState.AnonymousUserSet::class
                val anonymousHandlers = LinkedHashMap<KClass<*>, Function2<*, *, *>>()
                ArrayList<Any?>()
                anonymousHandlers[yo.k_2::class] = po.b_2(23)
                anonymousHandlers[yo.j_2::class] = po.b_2(24)
                states[anonymousState] = anonymousHandlers
                Unit
            }
            else -> {
                val view = arg as WebView
                // Any index without its own branch ends up here. The content is read from
                // captured.b on each call, so the view shows whatever it holds at that moment. For
                // z6.i_2 the URL loads with content.b as extra request headers, z6.g_2 content
                // must already be base64-encoded HTML, and z6.h_2 leaves the view unchanged.
                when (val content = (captured as z6.t_2).b.value) {
                    is z6.i_2 -> view.loadUrl(content.a, content.b)
                    is z6.g_2 -> view.loadData(content.a, "text/html; charset=utf-8", "base64")
                    is z6.h_2 -> {}
                }
                Unit
            }
        }
    }
}
