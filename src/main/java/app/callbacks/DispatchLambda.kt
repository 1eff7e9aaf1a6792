/*
 * Bundles many unrelated one-argument callbacks into one Function1 class. The constructor fixes an
 * integer case and one captured object, and each invoke call casts its argument and the captured
 * object to the types that case expects. Cases either return a computed value (a chosen field, a
 * Boolean test, a formatted string or a view) or perform a side effect such as setting state,
 * emitting an event or navigating, and then return Unit. Any caseId outside 0 to 28 falls through
 * to the last branch, and an argument of the wrong type fails with ClassCastException at its cast.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.media3.ui.PlayerView
import attachmentsui.GalleryScreenView
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.global.messages.ui.media.MediaFilesListFragment
import com.branelor.global.messages.ui.models.BranelorAttachment
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.media.news.ui.NewsFragment
import com.branelor.media.news.ui.model.NewsUI
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.measurement.x1_2
import common.ScreenLifecycleObserver
import contactsui.ContactLabelScope
import contactsui.SelectedContactScope
import io.getstream.chat.android.models.Attachment
import itemlist.ItemListFooterLambda
import itemlist.ItemListSingletons
import itemlist.ItemListUiState
import itemlist.ItemRowLambda
import itemlist.NullContentType
import lambdas.IndexedItemLambda
import messagesnav.OnUserMetadataRequested
import newsui.GalleryOpenEvent
import newsui.NewsArticleEvent
import newsui.NewsItemClickHandler
import startstop.StopOrDisposeResult
import streamview.LoadItemTask
import streamview.StreamViewState
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.jvm.functions.Function1

/**
 * Merged single-argument callbacks; [caseId] selects the behaviour and [captured] is the captured value.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    private val caseId: Int,
    private val captured: Any?,
) : Function1<Any?, Any?> {
    /**
     * The result depends entirely on caseId; side-effect cases return Unit so the class can stand
     * in for a function that returns nothing.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            // Cases 0 and 1 pick one of two fields of the captured object by the flag: true yields
            // d, false yields c.
            0 -> { val v = p1 as Boolean
                val s = captured as eq.a_2
                return if (v) s.d else s.c }
            1 -> { val v = p1 as Boolean
                val c = captured as gq.b_2
                return if (v) c.d else c.c }
            // The attachment is only type-checked; whatever attachment arrives, the captured
            // holder's m is set to true.
            2 -> { p1 as Attachment
                (captured as nq.e_2).m.setValue(true)
                return Unit }
            3 -> { val s = p1 as I.k_2
                val state = captured as ItemListUiState
                // While the placeholder flag is set, a single placeholder item is emitted instead
                // of the rows and footer.
                if (state.showPlaceholder) {
                    I.k_2.q(s, ItemListSingletons.placeholderItem)
                } else {
                    val items = state.items
                    val size = items.size
                    val contentType = IndexedItemLambda(12, NullContentType.INSTANCE, items)
                    val rowContent = ItemRowLambda(0, items, state)
                    // Registers size rows in one call, with the content type of each index
                    // computed by the IndexedItemLambda over the same items list; the footer is
                    // added after this call so it follows the last row.
                    s.r(size, null, contentType, m0.b_2(rowContent, true, -632812321))
                    val footer = ItemListFooterLambda(state, 0)
                    s.p(m0.b_2(footer, true, -34290091))
                }
                return Unit }
            4 -> { (captured as Fq.g_2).h(p1 as w.e_2)
                return Unit }
            5 -> { val s = p1 as z2.h_2
                // The observer is added to the screen's lifecycle before the result is built, and
                // the returned StopOrDisposeResult holds both the screen and that observer.
                val lifecycle = s.A
                val observer = captured as ScreenLifecycleObserver
                lifecycle.a(observer)
                return StopOrDisposeResult(s, observer)
            }
            6 -> { (captured as Iq.V).a(p1 as w.e_2)
                return Unit }
            7 -> { val p = p1 as String
                // Yields true only when the call with the captured Context and the string returns
                // 0.
                return L1.b_2.a(captured as Context, p) == 0 }
            // Comparing by identity and printing a marker keeps a collection that contains itself
            // from recursing endlessly in toString; case 9 does the same for map keys and values.
            8 -> return if (p1 === (captured as Js.a_2<*>)) "(this Collection)" else p1.toString()
            9 -> { val e = p1 as Map.Entry<*, *>
                val o = captured as Js.f_2<*, *>
                val key = e.key
                val value = e.value
                // For an entry whose key is the map itself and whose value is 5, this yields
                // "(this Map)=5".
                return (if (key === o) "(this Map)" else key.toString()) + '=' + (if (value !== o) value.toString() else "(this Map)") }
            10 -> { val logged = p1 as Boolean
                val bundle = Bundle()
                bundle.putBoolean("isLoggedIn", logged)
                (captured as M3.q_2).b(2131361919, bundle, null, null)
                return Unit }
            // True when the two a() results differ.
            11 -> return (p1 as Lv.B_2).a() != (captured as Lv.B_2).a()
            12 -> { val entry = p1 as M3.l_2
                return C9.b_2(2, captured as O3.g_2, entry)
            }
            13 -> { val a = p1 as NewsUI
                (captured as NewsItemClickHandler).events.emit(NewsArticleEvent(a))
                return Unit }
            14 -> { p1 as View
                val f = captured as NewsDetailsDialogFragment
                // A tap does nothing when the article has no gallery images; otherwise the gallery
                // opens at the index computed from the cover image within imagesToGallery, with
                // that same list.
                if (f.newsArticle.galleryImages.isNotEmpty()) {
                    val idx = Js.q_2.C0(f.newsArticle.coverImage, f.imagesToGallery)
                    val navController = x1_2.l(f)
                    navController.c(GalleryOpenEvent(idx, f.imagesToGallery))
                }
                return Unit }
            15 -> { val id = p1 as Long
                (captured as NewsFragment).viewModel.onItemSelected(id)
                return Unit }
            16 -> { val i = p1 as Int
                val h = captured as Qu.f_2
                // Formats entry i as "name: value" from the arrays e and f, so i must be a valid
                // index in both; case 20 builds the same shape, taking the value through h(i).
                return "${h.e[i]}: ${h.f[i].a()}" }
            17 -> { val a = p1 as AttachmentUI
                val p = captured as GalleryScreenView
                // Clicks reach onAttachmentClick only while the gallery view is enabled; otherwise
                // they are dropped.
                if (p.isEnabled) { p.onAttachmentClick.invoke(a) }
                return Unit }
            18 -> { val result = p1 as List<*>?
                val s = captured as StreamViewState
                // Loading runs only when both the start and end indexes are present.
                val from = s.startIndex.d() as Int?
                if (from != null) {
                    val to = s.endIndex.d() as Int?
                    if (to != null) {
                        // The range is inclusive and one LoadItemTask is launched per index, each
                        // given the whole result list: start 2 and end 4 launch three tasks for
                        // indexes 2, 3 and 4, while a start above the end launches none.
                        for (i in from..to) {
                            val items = result!!
                            val scope = y2.e0_2.k(s)
                            yu.G_2.C(scope, Fu.d_2.C, null, LoadItemTask(s, items, i, null), 2)
                        }
                    }
                }
                return Unit }
            19 -> { p1 as Qu.a_2
                captured as Su.L_2
                return Unit }
            20 -> { val i = p1 as Int
                val e = captured as Su.O_2
                return "${e.e[i]}: ${e.h(i).a()}" }
            21 -> { val ctx = p1 as Context
                // Creates a new PlayerView for the given Context and attaches the captured player
                // before returning it.
                val view = PlayerView(ctx)
                view.setPlayer(captured as F2.N_2)
                return view }
            22 -> { val selected = p1 as List<*>
                (captured as oq.b_2).g.setValue(selected)
                return Unit }
            23 -> { val a = p1 as String
                (captured as ArrayList<String>).add(a)
                return Unit }
            24 -> { val sect = p1 as ContactsSectionItemUI
                // Cases 24 and 25 test whether a section item belongs to the captured contact by
                // comparing user ids; an item with no contact compares null against that id.
                val userId = (captured as ContactLabelScope).item.contact.userId
                return userId == sect.contact?.userId }
            25 -> { val sect = p1 as ContactsSectionItemUI
                return sect.contact?.userId == (captured as SelectedContactScope).item.contact.userId }
            // Only a true flag fires the callback, and a null callback makes the case do nothing.
            26 -> { if (p1 as Boolean) { (captured as f.h_2<Unit>?)?.a(Unit) }
                return Unit }
            27 -> { val v = p1 as WebView
                val a = captured as BranelorAttachment?
                var url = a?.attachment?.assetUrl ?: ""
                // A missing attachment or asset URL becomes an empty string; if encoding throws,
                // the stack trace is printed and the unencoded URL is used.
                try {
                    url = URLEncoder.encode(url, StandardCharsets.UTF_8.name())
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                // The asset URL is passed as a query parameter to an embedded online document
                // viewer page, which is why it is URL-encoded first.
                v.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
                return Unit }
            28 -> { val userId = p1 as String
                // Navigates from the media files list to user metadata, carrying the given user id
                // in the nav args.
                val navController = w1_2.A(captured as MediaFilesListFragment)
                val args = UserMetadataNavArgs(userId = userId)
                navController.c(OnUserMetadataRequested(args))
                return Unit }
            else -> { N0.Z_2.e(p1 as N0.Z_2, captured as N0.a0_2, 0, 0)
                return Unit }
        }
    }
}
