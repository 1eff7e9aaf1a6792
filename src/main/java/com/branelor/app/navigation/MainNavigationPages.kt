/*
 * Holds several fragment destinations that each compose one screen. Each one takes the hosting
 * fragment, gets its view model from Hilt, and builds lambdas that navigate to another destination
 * or back up. It then passes them positionally to the screen together with the view model. The
 * feed page also accepts a state built outside it.
 */
@file:JvmName("MainNavigationKt")
@file:JvmMultifileClass

package com.branelor.app.navigation

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.fragment.compose.LocalFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController
import app.viewmodel.state.AttachmentSource
import classdetail.ClassDetailScreen
import classdetail.ClassDetailViewModel
import com.branelor.forms.ui.models.FormItemUI
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.media.news.ui.model.NewsUI
import app.materials.documents.DocumentDetailViewModel
import documents.DocumentDetailsScreen
import feedstate.FeedState
import feedstate.OrganizationFeedViewModel
import formdetail.FormDetailScreen
import forms.FormDetailViewModel
import feedstate.q_2
import media.DocumentsMediaScreen
import members.ChannelMembersViewModel
import navgraph.ClassDetailToDocumentDetails
import navgraph.ClassDetailToDocumentOptions
import navgraph.ClassDetailToFormDetail
import navgraph.DocumentPreviewToDocumentDetails
import navgraph.DocumentsMediaToDocumentDetails
import navgraph.DocumentsMediaToDocumentOptions
import navgraph.OrganizationFeedToImageGallery
import navgraph.OrganizationFeedToNewsDetail
import screens.DocumentPreviewScreen
import theme.AppTheme

@Composable
fun DocumentDetailsPageNavigation() {
    // Looking up the nav controller inside each callback means it is resolved when the user acts,
    // not at composition.
    val x_ = LocalFragment.current
    val j_: DocumentDetailViewModel = hiltViewModel()
    val a_: () -> Unit = { x_.findNavController().navigateUp() }
    DocumentDetailsScreen(a_, j_, null)
}

@Composable
fun DocumentPreviewPageNavigation() {
    val x_ = LocalFragment.current
    val u_: ChannelMembersViewModel = hiltViewModel()
    val l_: (String) -> Unit = { it: String ->
        x_.findNavController().navigate(DocumentPreviewToDocumentDetails(it))
    }
    val a_: () -> Unit = { x_.findNavController().navigateUp() }
    DocumentPreviewScreen(l_, a_, u_)
}

@Composable
fun DocumentsMediaPageNavigation() {
    val x_ = LocalFragment.current
    val a_: () -> Unit = { x_.findNavController().navigateUp() }
    // Both directions come from DocumentsMediaTo classes, so this page must sit in a graph that
    // declares those actions, or navigate throws.
    val l_: (String) -> Unit = { it: String ->
        x_.findNavController().navigate(DocumentsMediaToDocumentDetails(it))
    }
    val l_1: (DocumentOptions) -> Unit = { it: DocumentOptions ->
        x_.findNavController().navigate(DocumentsMediaToDocumentOptions(it))
    }
    val l0_: AttachmentSource = hiltViewModel()
    // The back callback comes first here, unlike DocumentPreviewScreen, where it follows the
    // details callback.
    DocumentsMediaScreen(a_, l_, l_1, null, l0_)
}

@Composable
fun FormDetailPageNavigation() {
    val x_ = LocalFragment.current
    val a_: () -> Unit = { x_.findNavController().navigateUp() }
    val l0_: FormDetailViewModel = hiltViewModel()
    // FormDetailScreen gets only the back callback, and its second slot is null.
    FormDetailScreen(a_, null, l0_)
}

/**
 * The default q_2.x(null) is evaluated anew on each call that passes no state.
 */
@Composable
fun OrganizationFeedPageNavigation(i_: FeedState = q_2.x(null)) {
    val x_ = LocalFragment.current
    // The directions class takes an index and an Array<String>, so the list is copied into an
    // array first.
    val p_: (List<String>, Int) -> Unit = { images: List<String>, i2: Int ->
        val ss: Array<String> = images.toTypedArray()
        x_.findNavController().navigate(OrganizationFeedToImageGallery(i2, ss))
    }
    val l_: (NewsUI) -> Unit = { article: NewsUI ->
        x_.findNavController().navigate(OrganizationFeedToNewsDetail(article))
    }
    // Navigates by raw destination id rather than directions, so the target must read the url from
    // the "url" key of its arguments bundle.
    val l_1: (String) -> Unit = { it: String ->
        x_.findNavController().navigate(2131363313, bundleOf("url" to it))
    }
    val l0_: OrganizationFeedViewModel = hiltViewModel()
    // q_2.i receives the three callbacks, null, the state and the view model, and this order must
    // be kept.
    q_2.i(p_, l_, l_1, null, i_, l0_)
}

