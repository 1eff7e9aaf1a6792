/*
 * Lays out one stream post as a vertical stack: an optional badge, the header, the post text, a
 * show more/less toggle, a related-items button, an image gallery and a list of non-image
 * attachments. It ends with either a footer in the detail view or a trailing image while a
 * non-detail post is collapsed. isDetail decides which parts appear, and showFullText is read for
 * the toggle label and the trailing image and flipped by the cached StateToggle. Click handlers
 * are kept in composer slots and rebuilt only when their inputs change or the slot holds the
 * e0.j_2.a sentinel.
 */
package app.attachments.screen

import attachmentlist.AttachmentsListKt
import app.attachments.AttachmentKind as AttachmentType
import callbacks.BoundClickAction
import clicks.AttachmentClickHandler
import clicks.ImageClickHandler
import com.branelor.attachments.ui.models.AttachmentUI
import components.PostHeaderKt
import files.AttachmentOpener
import gallery.ImageCarouselKt
import models.StreamPostUi
import postparts.PostPartsKt
import theme.AppColors
import theme.AppTextStyles
import toggles.StateToggle
import app.subscriptions.SectionParams as CollectionExt

/**
 * Column content of a stream post: header, text, show more/less toggle, related items button,
 * image gallery and the list of the remaining attachments.
 */
class AttachmentsScreenContent(
    private val isDetail: Boolean,
    private val post: StreamPostUi,
    private val postText: x6.F_2,
    private val onRelatedItemsClick: Function1<Any?, Any?>,
    private val onAttachmentClick: Function2<Any?, Any?, Any?>,
    private val attachmentOpener: AttachmentOpener,
    private val headerExpanded: e0.c0_2<Boolean>,
    private val showFullText: e0.c0_2<Boolean>,
) : Function2<e0.k_2, Int, Unit> {

    override fun invoke(composer: e0.k_2, changed: Int) {
        // Only changed values whose low two bits are exactly 2 may take the T() path, and only
        // when A() also returns true. For example, 2 and 6 qualify, while 0, 1 and 3 always build
        // the content.
        if ((changed and 3) == 2 && (composer as e0.o_2).A()) {
            composer.T()
        } else {
            val modifier = r0.p_2.b
            val spacing = 16f
            val columnModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, spacing, 1)
            val measurePolicy = G.A_2.a(G.m_2.c, r0.d_2.M, composer, 0)
            val impl = composer as e0.o_2
            val keyHash = impl.P
            val localMap = impl.l()
            val materialized = r0.a_2.d(composer, columnModifier)
            val constructor = P0.k_2.b
            impl.d0()
            // impl.O selects between handing the node constructor to k and calling n0. The measure
            // policy, local map, key hash and materialized modifier are then set in that order.
            if (impl.O) {
                impl.k(constructor)
            } else {
                impl.n0()
            }
            e0.w_2.B(P0.k_2.f, composer, measurePolicy)
            e0.w_2.B(P0.k_2.e, composer, localMap)
            val setKeyHash = P0.k_2.g
            // The key hash is written only when O is set or the value from L() differs from
            // keyHash, so an unchanged hash is left alone.
            if (impl.O || impl.L() != keyHash) {
                r2.p_2.x(keyHash, impl, keyHash, setKeyHash)
            }
            e0.w_2.B(P0.k_2.d, composer, materialized)

            // Each Z call in this body is matched by p(false) on both paths, even when its block
            // is skipped. An early return between a pair would leave it unbalanced.
            impl.Z(1614545058)
            val isDetail = isDetail
            // The badge appears only outside the detail view.
            if (!isDetail) {
                PostPartsKt.PostBadge(
                    androidx.compose.foundation.layout.a_2.p(modifier, spacing, 0.0f, 0.0f, 0.0f, 14),
                    composer,
                    6,
                )
            }
            impl.p(false)
            G.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
            val post = post
            val header = post.header
            // The current value of headerExpanded is passed straight to PostHeader on each run.
            val expanded = headerExpanded.value
            val headerModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2),
                1.0f,
            )
            PostHeaderKt.PostHeader(header, post.subtitle, expanded, headerModifier, composer, 3072)

            impl.Z(1614561909)
            val text = postText
            // Empty post text adds neither the spacer nor the text block, so no gap is left for
            // it.
            if (text.a.a.B.length > 0) {
                G.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8f))
                val textModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                    spacing,
                    0.0f,
                    2,
                )
                ku.a_2.b(
                    text, textModifier, 4, (impl.j(U.K2_2.b) as U.J2_2).i, 2, null, null,
                    composer, 25008, 96,
                )
            }
            impl.p(false)

            impl.Z(1614578937)
            val empty = e0.j_2.a
            val showFull = showFullText
            val isExpandable = post.isExpandable
            // Without isExpandable no toggle is drawn. Otherwise toggleLabel comes from one of two
            // hl.u0_2.N calls, chosen by whether showFullText is set.
            if (isExpandable) {
                val toggleLabel: String
                if (!showFull.value) {
                    impl.Z(-1487585700)
                    toggleLabel = hl.u0_2.N(composer, 2132018178)
                    impl.p(false)
                } else {
                    impl.Z(-1487464986)
                    toggleLabel = hl.u0_2.N(composer, 2132018535)
                    impl.p(false)
                }
                val toggleStyle = AppTextStyles.toggle
                val toggleColor = (impl.j(U.h0_2.a) as U.f0_2).h()
                val toggleModifier = androidx.compose.foundation.layout.a_2.p(modifier, spacing, 8f, 0.0f, 0.0f, 12)
                impl.Z(1614597908)
                var cachedToggle = impl.L()
                // The StateToggle is created only when the slot holds the sentinel. Unlike the
                // other cached handlers, no input is compared here, so the first one built for
                // this slot is reused.
                if (cachedToggle == empty) {
                    cachedToggle = StateToggle(8, showFull)
                    impl.k0(cachedToggle)
                }
                val onToggle = cachedToggle as Function0<Any?>
                impl.p(false)
                val clickableModifier = androidx.compose.foundation.d_2.c(7, onToggle, null, toggleModifier, false)
                U.I2_2.b(
                    toggleLabel, clickableModifier, toggleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    toggleStyle, composer, 0, 0, 65528,
                )
            }
            impl.p(false)

            impl.Z(1614601179)
            // The non-short-circuit and evaluates both sides. The button shows only when
            // relatedItems is non-empty and the view is not the detail view.
            if (!post.relatedItems.isEmpty() and !isDetail) {
                val buttonModifier = androidx.compose.foundation.layout.a_2.p(modifier, 8f, 0.0f, 0.0f, 0.0f, 14)
                impl.Z(1614604969)
                val onClick = onRelatedItemsClick
                // Using or instead of || calls both f and h every time, so a change in either the
                // callback or the post builds a new BoundClickAction.
                val clickChanged = impl.f(onClick) or impl.h(post)
                var cachedClick = impl.L()
                if (clickChanged || cachedClick == empty) {
                    cachedClick = BoundClickAction(28, onClick, post)
                    impl.k0(cachedClick)
                }
                val onButtonClick = cachedClick as Function0<Any?>
                impl.p(false)
                // AttachmentChipContent with kind 0 supplies the related-items label drawn inside
                // this button.
                gi.V.m(
                    onButtonClick,
                    buttonModifier,
                    null,
                    m0.c_2.d(-1244254780, AttachmentChipContent(post, 0), composer),
                    composer,
                    805306416,
                    508,
                )
            }
            impl.p(false)

            // Images and files are taken from the same list with opposite tests, so each
            // attachment lands in exactly one of them. For example, [image, pdf, image] gives two
            // gallery entries and one file entry. An element that is not an AttachmentUI throws
            // ClassCastException.
            val images = ArrayList<Any?>()
            val attachments: Iterable<*> = post.attachments
            for (item in attachments) {
                if ((item as AttachmentUI).attachmentType == AttachmentType.IMAGE) {
                    images.add(item)
                }
            }
            impl.Z(1614631149)
            val onAttachmentClick = onAttachmentClick
            if (!images.isEmpty()) {
                impl.Z(1614631397)
                // In the detail view a divider is drawn above the gallery.
                if (isDetail) {
                    i2.b_2.l(
                        androidx.compose.foundation.layout.a_2.m(modifier, spacing, 12f),
                        AppColors.divider,
                        0.8f,
                        0.0f,
                        composer,
                        390,
                        8,
                    )
                }
                impl.p(false)
                G.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8f))
                val galleryModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                    222f,
                )
                // URLs keep the order of images, so a gallery position matches the same index in
                // images, which ImageClickHandler also receives.
                val urls = (images as ArrayList<AttachmentUI>).map { it.url }
                val imageUrls = CollectionExt.toImmutable(urls)
                val contentPadding = androidx.compose.foundation.layout.a_2.a(spacing, 0.0f, 2)
                impl.Z(1614651027)
                // The images, the click callback and the post are all compared, and any change
                // among them builds a new ImageClickHandler.
                val imagesChanged = impl.h(images) or impl.f(onAttachmentClick) or impl.h(post)
                var cachedImageClick = impl.L()
                if (imagesChanged || cachedImageClick == empty) {
                    cachedImageClick = ImageClickHandler(images, onAttachmentClick, post, 1)
                    impl.k0(cachedImageClick)
                }
                val onImageClick = cachedImageClick as Function2<Any?, Any?, Any?>
                impl.p(false)
                ImageCarouselKt.ImageCarousel(
                    imageUrls, galleryModifier, onImageClick, contentPadding, ImagePlaceholders.loading,
                    composer, 27696, 0,
                )
            }
            impl.p(false)

            val files = ArrayList<Any?>()
            for (item in attachments) {
                if ((item as AttachmentUI).attachmentType != AttachmentType.IMAGE) {
                    files.add(item)
                }
            }
            impl.Z(1614680721)
            if (!files.isEmpty()) {
                G.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
                val fileList = CollectionExt.toImmutable(files)
                val listModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
                impl.Z(1614689997)
                // The file handler depends only on the callback and the post, not on the files
                // list itself.
                val filesChanged = impl.f(onAttachmentClick) or impl.h(post)
                var cachedFileClick = impl.L()
                if (filesChanged || cachedFileClick == empty) {
                    cachedFileClick = AttachmentClickHandler(onAttachmentClick, post, 1)
                    impl.k0(cachedFileClick)
                }
                val onFileClick = cachedFileClick as Function2<Any?, Any?, Any?>
                impl.p(false)
                // The flags combine the $stable value of AttachmentUI with 0x30, so a $stable of 0
                // passes 0x30.
                val changedFlags = AttachmentUI.`$stable` or 0x30
                AttachmentsListKt.AttachmentsList(fileList, listModifier, onFileClick, attachmentOpener, composer, changedFlags, 0)
            }
            impl.p(false)

            // The detail view ends with the footer. Otherwise the trailing image is drawn only
            // while an expandable post is collapsed.
            if (isDetail) {
                impl.Z(-1483824563)
                PostPartsKt.PostFooter(
                    post,
                    androidx.compose.foundation.layout.a_2.p(modifier, spacing, 8f, 0.0f, 0.0f, 12),
                    composer,
                    48,
                )
                impl.p(false)
            } else {
                impl.Z(-1483615003)
                // Both operands are evaluated so the state is always read.
                if (isExpandable and !showFull.value) {
                    G.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8f))
                    val imageModifier = androidx.compose.foundation.layout.a_2.p(modifier, spacing, 0.0f, 0.0f, 0.0f, 14)
                    H0.c_2.i(
                        gi.V.B(2131231291, composer, 0),
                        hl.u0_2.N(composer, 2132018536),
                        imageModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        384,
                        120,
                    )
                }
                impl.p(false)
            }
            impl.p(true)
        }
    }
}
