/*
 * Builds Compose UI for announcement posts: a tinted loading spinner, an expandable announcement
 * card with link text and attachments, a row of tag chips, and an animated shimmer with a padded
 * placeholder wrapper that calls it. The file also holds unrelated helpers: one copies translated
 * text into semantics actions, one caches reflective lookups of newer `Class` methods, three wrap
 * package-fragment queries, one builds annotation wrappers, and one maps incentive DTOs to models.
 * Each composable packs per-argument change bits into an `Int` and runs its body unless those bits
 * and `composerImpl.A()` allow skipping. Each one then stores, in `scope.d`, an object built from
 * its own arguments and `changed`. The only shared mutable state is `sealedReflectionCache`, which
 * `getSealedClassInfo` fills.
 */
package app.pbis.ui

import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import app.feed.ui.AnnouncementUi
import app.pbis.expand.ExpandStates
import app.pbis.links.LinkTexts
import app.pbis.model.Incentive
import app.pbis.post.AttachmentItemContent
import app.pbis.post.AttachmentItemRestart
import app.pbis.post.ChipLabelContent
import app.pbis.post.ExpandStateEffect
import app.pbis.post.ExpandedChangeEffect
import app.pbis.post.LinkStateEffect
import app.pbis.post.PostDimens
import app.pbis.post.SizeChangeListener
import app.pbis.util.Conversions
import app.ui.actions.EmptyAction
import app.ui.chips.TextChipContent
import app.ui.components.ShimmerEffectRestart
import app.ui.components.ShimmerPlaceholderRestart
import app.ui.indicators.LoadingIndicators
import app.ui.items.ItemRestartAction
import app.ui.restart.ModifierRestartAction
import app.ui.theme.BrandColors
import app.ui.theme.ShimmerColors
import app.util.HashUtils
import com.branelor.pbis.provider.repository.remote.api.models.IncentiveDTO

const val NO_FLAGS: Int = 0

const val DEFAULT_FLAGS: Int = 0

/**
 * Null until the first `getSealedClassInfo` call; after that it holds the instance that every
 * later call returns.
 */
@JvmField
var sealedReflectionCache: T4.g_2? = null

/**
 * Draws a spinner tinted with `BrandColors.accent` plus a color-scheme value, sized with
 * `PostDimens.small` and `PostDimens.medium`.
 */
fun LoadingIndicator(modifier: r0.s_2, composer: e0.k_2, changed: Int) {
   val composerImpl = composer as e0.o_2
   composerImpl.b0(633212974)
   // The body is skipped only when bit 1 of `changed` is set and bit 0 is clear, as in `changed =
   // 2`, and `composerImpl.A()` agrees.
   if ((changed and 3) == 2 && composerImpl.A()) {
      composerImpl.T()
   } else {
      val color = BrandColors.accent
      LoadingIndicators.spinner(
         U.a0_2.a(color, 0L, color, (composerImpl.j(U.h0_2.a) as U.f0_2).g(), 0L, 0L, composerImpl, 486),
         modifier,
         PostDimens.small,
         PostDimens.medium,
         composerImpl,
         3504
      )
   }

   val scope = composerImpl.t()
   if (scope != null) {
      scope.d = ModifierRestartAction(changed, 21, modifier)
   }
}

/**
 * Keeps two boolean states, both starting false: one for expansion and one for showing the full
 * text. It derives expand and link states from them, and wires three effects so that these states
 * react to each other before the content lambda renders the card.
 */
fun AttachmentItem(
   item: AnnouncementUi,
   onLinkClick: Zs.l_2,
   onDownloadAttachments: Zs.l_2,
   onOpenAttachment: Zs.p_2,
   modifier: r0.s_2,
   showAttachments: Boolean,
   composer: e0.k_2,
   changed: Int
) {
   val composerImpl = composer as e0.o_2
   composerImpl.b0(-1759074038)
   // The `item` bits are always recomputed, even when `changed` already carries them; the other
   // arguments are checked only when their bits in `changed` are zero.
   var dirty = (if (composerImpl.h(item)) 4 else 2) or changed
   if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composerImpl.h(onLinkClick)) 32 else 16)
   }
   if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composerImpl.h(onDownloadAttachments)) 256 else 128)
   }
   if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composerImpl.h(onOpenAttachment)) 2048 else 1024)
   }
   if ((0x30000 and changed) == 0) {
      dirty = dirty or (if (composerImpl.g(showAttachments)) 131072 else 65536)
   }

   // The mask keeps bit 0 plus the low bit of each three-bit group. For example, the values 2, 16,
   // 128, 1024 and 65536 from the checks above sum to 66706. The modifier's 8192 is never computed
   // here and must come from `changed`, giving 74898.
   if ((0x12493 and dirty) == 74898 && composerImpl.A()) {
      composerImpl.T()
   } else {
      composerImpl.Z(1587205976)
      var expandedSlot = composerImpl.L()
      val empty = e0.j_2.a
      if (expandedSlot === empty) {
         expandedSlot = e0.w_2.u(false)
         composerImpl.k0(expandedSlot)
      }

      val expandedState = expandedSlot as e0.c0_2
      // Keyed separately from `expandedSlot`, so the full-text flag survives recompositions
      // independently of expansion.
      var showFullTextSlot = HashUtils.rememberedSlot(1587207864, composerImpl, false)
      if (showFullTextSlot === empty) {
         showFullTextSlot = e0.w_2.u(false)
         composerImpl.k0(showFullTextSlot)
      }

      val showFullTextState = showFullTextSlot as e0.c0_2
      composerImpl.p(false)
      val expandState = ExpandStates.rememberExpandState(expandedState.value as Boolean, composerImpl, 0)
      // `dirty shl 3 and 0x380` moves the `onLinkClick` bits into the slot this call expects, so a
      // dirty value of 32 becomes 256. The text is `item.preview` only while `hasPreview` is true
      // and full text is off; otherwise it is `item.body`.
      val linkState = LinkTexts.rememberLinkTextState(
         dirty shl 3 and 0x380,
         0,
         onLinkClick,
         composerImpl,
         if (item.hasPreview and !(showFullTextState.value as Boolean)) item.preview else item.body,
         expandedState.value as Boolean
      )
      composerImpl.Z(1587221097)
      val attachmentsChanged = composerImpl.f(item.attachments)
      var attachmentsSlot = composerImpl.L()
      if (attachmentsChanged || attachmentsSlot === empty) {
         // Seeded from item.attachments when the slot is first created, and reset when a later
         // item brings different attachments.
         attachmentsSlot = e0.w_2.u(item.attachments)
         composerImpl.k0(attachmentsSlot)
      }

      val attachmentsState = attachmentsSlot as e0.c0_2
      composerImpl.p(false)
      val expanded = expandedState.value as Boolean
      composerImpl.Z(1587223964)
      // The effect object captures `expandState` and `linkState` in its constructor, so it is
      // rebuilt whenever either one changes; a cached copy would otherwise keep acting on the old
      // objects.
      val expandInputsChanged = composerImpl.f(expandState) or composerImpl.f(linkState)
      var expandedEffect = composerImpl.L()
      if (expandInputsChanged || expandedEffect === empty) {
         expandedEffect = ExpandedChangeEffect(expandState, linkState, expandedState, null)
         composerImpl.k0(expandedEffect)
      }

      composerImpl.p(false)
      // Receives the current `expanded` value along with the effect, so flipping `expandedState`
      // reaches it.
      e0.w_2.f(expandedEffect as Zs.p_2, composerImpl, expanded)
      val expandStateValue = expandState.isExpanded()
      composerImpl.Z(1587232882)
      val expandStateChanged = composerImpl.f(expandState)
      var expandStateEffect = composerImpl.L()
      // Same caching rule as above, keyed on `expandState` alone; the effect is passed together
      // with `expandState.isExpanded()`.
      if (expandStateChanged || expandStateEffect === empty) {
         expandStateEffect = ExpandStateEffect(expandState, expandedState, null)
         composerImpl.k0(expandStateEffect)
      }

      composerImpl.p(false)
      e0.w_2.f(expandStateEffect as Zs.p_2, composerImpl, expandStateValue)
      val linkStateValue = linkState.isExpanded()
      composerImpl.Z(1587236497)
      val linkStateChanged = composerImpl.f(linkState)
      var linkStateEffect = composerImpl.L()
      // Rebuilt when `linkState` changes; it is paired with `linkState.isExpanded()` and writes
      // back through the shared `expandedState`.
      if (linkStateChanged || linkStateEffect === empty) {
         linkStateEffect = LinkStateEffect(linkState, expandedState, null)
         composerImpl.k0(linkStateEffect)
      }

      composerImpl.p(false)
      e0.w_2.f(linkStateEffect as Zs.p_2, composerImpl, linkStateValue)
      // The content lambda receives every state created above, so the card body reads the same
      // instances that the effects update.
      kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.a(
         modifier,
         0.0F,
         m0.c_2.d(
            -624799317,
            AttachmentItemContent(
               showAttachments, item, linkState, onDownloadAttachments, onOpenAttachment,
               expandState, attachmentsState, showFullTextState
            ),
            composerImpl
         ),
         composerImpl,
         1572870,
         62
      )
   }

   val scope = composerImpl.t()
   if (scope != null) {
      scope.d = AttachmentItemRestart(
         item, onLinkClick, onDownloadAttachments, onOpenAttachment, modifier, showAttachments, changed
      )
   }
}

/**
 * Lays out a horizontal row with 4f spacing. It shows a leading chip labelled from the post, then
 * one chip per entry in `post.tags`, and each chip is 24f high.
 */
fun StringList(post: AnnouncementUi, modifier: r0.s_2, composer: e0.k_2, changed: Int) {
   val composerImpl = composer as e0.o_2
   composerImpl.b0(-567581338)
   // Skipping requires the `post` check to record 2, bit 4 to come from `changed` for the
   // modifier, and bit 0 to be clear; together these give 18 under the mask `0x13`.
   if ((((if (composerImpl.h(post)) 4 else 2) or changed) and 0x13) == 18 && composerImpl.A()) {
      composerImpl.T()
   } else {
      val verticalAlignment = r0.d_2.K
      val rowPolicy = G.E0_2.a(G.m_2.g(4f), verticalAlignment, composerImpl, 54)
      val compositeKeyHash = composerImpl.P
      val localMap = composerImpl.l()
      val materializedModifier = r0.a_2.d(composerImpl, modifier)
      val nodeConstructor = P0.k_2.b
      composerImpl.d0()
      if (composerImpl.O) {
         composerImpl.k(nodeConstructor)
      } else {
         composerImpl.n0()
      }

      e0.w_2.B(P0.k_2.f, composerImpl, rowPolicy)
      e0.w_2.B(P0.k_2.e, composerImpl, localMap)
      val setCompositeKeyHash = P0.k_2.g
      // The hash is reapplied when `composerImpl.O` is true or when the stored value differs from
      // `composerImpl.P`; the same sequence appears in `ShimmerEffect`.
      if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
         HashUtils.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
      }

      e0.w_2.B(P0.k_2.d, composerImpl, materializedModifier)
      val baseModifier = r0.p_2.b
      val chipHeight = 24f
      val chipModifier = androidx.compose.foundation.layout.c_2.f(baseModifier, chipHeight)
      val colorSchemeLocal = U.h0_2.a
      // Container, label and icon colors all take the same scheme value at alpha 0.1, so the chip
      // reads as one flat tint.
      val containerColor = y0.q_2.b(0.1F, (composerImpl.j(colorSchemeLocal) as U.f0_2).h())
      val labelColor = y0.q_2.b(0.1F, (composerImpl.j(colorSchemeLocal) as U.f0_2).h())
      val iconColor = y0.q_2.b(0.1F, (composerImpl.j(colorSchemeLocal) as U.f0_2).h())
      val chipColors = U.a0_2.a(containerColor, 0L, labelColor, iconColor, 0L, 0L, composerImpl, 486)
      composerImpl.Z(158837127)
      var onClickSlot = composerImpl.L()
      val empty = e0.j_2.a
      // The click action is created once and then reused from the slot, so recomposition does not
      // hand the chip a new lambda each time.
      if (onClickSlot === empty) {
         onClickSlot = EmptyAction(6)
         composerImpl.k0(onClickSlot)
      }

      composerImpl.p(false)
      U.e0_2.a(
         false, onClickSlot as Zs.a_2, chipModifier, false, null, null, chipColors, null,
         m0.c_2.d(2017193579, ChipLabelContent(post, 1), composerImpl), composerImpl, 438, 48, 1912
      )
      val tags = post.tags
      composerImpl.Z(158856376)
      // With null tags only the leading chip is drawn; an empty list behaves the same way.
      if (tags != null) {
         // One chip per tag, styled like the leading chip
         for (tag in tags) {
            val tagModifier = androidx.compose.foundation.layout.c_2.f(baseModifier, chipHeight)
            val tagColorSchemeLocal = U.h0_2.a
            val tagContainerColor = y0.q_2.b(0.1F, (composerImpl.j(tagColorSchemeLocal) as U.f0_2).h())
            val tagLabelColor = y0.q_2.b(0.1F, (composerImpl.j(tagColorSchemeLocal) as U.f0_2).h())
            val tagIconColor = y0.q_2.b(0.1F, (composerImpl.j(tagColorSchemeLocal) as U.f0_2).h())
            val tagChipColors = U.a0_2.a(tagContainerColor, 0L, tagLabelColor, tagIconColor, 0L, 0L, composerImpl, 486)
            composerImpl.Z(-366557210)
            // Each loop pass opens its own group under the same key, so each tag chip gets its own
            // cached click slot.
            var tagOnClickSlot = composerImpl.L()
            if (tagOnClickSlot === empty) {
               tagOnClickSlot = EmptyAction(6)
               composerImpl.k0(tagOnClickSlot)
            }

            composerImpl.p(false)
            U.e0_2.a(
               false, tagOnClickSlot as Zs.a_2, tagModifier, false, null, null, tagChipColors, null,
               m0.c_2.d(-580089510, TextChipContent(tag, 6), composerImpl), composerImpl, 438, 48, 1912
            )
         }
      }

      // The first call closes the tag group and the second closes the row node opened earlier;
      // removing either one leaves the groups unbalanced.
      composerImpl.p(false)
      composerImpl.p(true)
   }

   val scope = composerImpl.t()
   if (scope != null) {
      scope.d = ItemRestartAction(changed, 5, post, modifier)
   }
}

/**
 * Fills the modifier's box with a moving gradient of translucent white. The gradient's x-offset
 * repeats over `duration`, which is reset to 1000 when bit 1 of `defaults` is set.
 */
fun ShimmerEffect(modifier: r0.s_2, durationMillis: Int, composer: e0.k_2, changed: Int, defaults: Int) {
   val composerImpl = composer as e0.o_2
   composerImpl.b0(-788806722)
   var duration = durationMillis
   var dirty: Int
   if ((changed and 6) == 0) {
      dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
   } else {
      dirty = changed
   }

   // A defaulted duration marks its slot with `0x30`, so no change check runs on the ignored
   // argument.
   val durationDefaulted = defaults and 2
   if (durationDefaulted != 0) {
      dirty = dirty or 0x30
   } else if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composerImpl.d(duration)) 32 else 16)
   }

   // For example, with `changed = 0` and `defaults = 2`, an unchanged modifier gives 2 | 0x30 =
   // 50, and 50 and 0x13 is 18, so the body can be skipped.
   if ((dirty and 0x13) == 18 && composerImpl.A()) {
      composerImpl.T()
   } else {
      if (durationDefaulted != 0) {
         duration = 1000
      }

      // Five alpha stops of 0.3, 0.5, 1.0, 0.5 and 0.3 make the band symmetric, with the brightest
      // point in the middle.
      val colorArray = arrayOfNulls<y0.q_2>(5)
      val white = y0.q_2.e
      colorArray[0] = y0.q_2(y0.q_2.b(0.3F, white))
      colorArray[1] = y0.q_2(y0.q_2.b(0.5F, white))
      colorArray[2] = y0.q_2(y0.q_2.b(1.0F, white))
      colorArray[3] = y0.q_2(y0.q_2.b(0.5F, white))
      colorArray[4] = y0.q_2(y0.q_2.b(0.3F, white))
      val colors = Js.u_2.d0(colorArray)
      composerImpl.Z(-2003844748)
      var sizeSlot = composerImpl.L()
      val empty = e0.j_2.a
      if (sizeSlot === empty) {
         // Packs two 0f floats into one `Long`, first float in the high 32 bits and second in the
         // low 32 bits; every later read of `sizeState` uses this layout.
         val zeroOffset = (0.0F.toRawBits().toLong() shl 32) or (0.0F.toRawBits().toLong() and 0xffffffffL)
         sizeSlot = e0.w_2.u(x0.f_2(zeroOffset))
         composerImpl.k0(sizeSlot)
      }

      val sizeState = sizeSlot as e0.c0_2
      composerImpl.p(false)
      // The gradient start sweeps from -2x to 2x the measured width
      val offsetAnimation = z.f_2.c(
         z.f_2.j(composerImpl),
         -2 * Float.fromBits(((sizeState.value as x0.f_2).a shr 32).toInt()),
         2 * Float.fromBits(((sizeState.value as x0.f_2).a shr 32).toInt()),
         z.f_2.g(z.f_2.l(duration, 0, z.A_2.d, 2), z.W.Restart, 4),
         composerImpl,
         4104
      )
      // The start point is (animated value, 0f), packed the same way as the size.
      val start = ((offsetAnimation.D.value as Number).toFloat().toRawBits().toLong() shl 32) or
         (0.0F.toRawBits().toLong() and 0xffffffffL)
      val animatedOffset = (offsetAnimation.D.value as Number).toFloat()
      // The end point's x is the first packed float plus the animated value, and its y is the
      // second float. With a size of (100, 40) and an animated value of -50, start is (-50, 0) and
      // end is (50, 40).
      val endX = Float.fromBits(((sizeState.value as x0.f_2).a shr 32).toInt()) + animatedOffset
      val endY = Float.fromBits(((sizeState.value as x0.f_2).a and 0xffffffffL).toInt())
      val end = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
      val brush = y0.z_2(start, end, colors)
      composerImpl.Z(-2003821195)
      var sizeListenerSlot = composerImpl.L()
      // The listener is created once around `sizeState` and attached to the modifier; the gradient
      // range stays 0..0 until `sizeState` holds a nonzero first float.
      if (sizeListenerSlot === empty) {
         sizeListenerSlot = SizeChangeListener(6, sizeState)
         composerImpl.k0(sizeListenerSlot)
      }

      composerImpl.p(false)
      val measuredModifier = androidx.compose.ui.layout.a_2.e(modifier, sizeListenerSlot as Zs.l_2)
      val boxPolicy = G.t_2.d(r0.d_2.A, false)
      val compositeKeyHash = composerImpl.P
      val localMap = composerImpl.l()
      val materializedModifier = r0.a_2.d(composerImpl, measuredModifier)
      val nodeConstructor = P0.k_2.b
      composerImpl.d0()
      if (composerImpl.O) {
         composerImpl.k(nodeConstructor)
      } else {
         composerImpl.n0()
      }

      e0.w_2.B(P0.k_2.f, composerImpl, boxPolicy)
      e0.w_2.B(P0.k_2.e, composerImpl, localMap)
      val setCompositeKeyHash = P0.k_2.g
      if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
         HashUtils.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
      }

      e0.w_2.B(P0.k_2.d, composerImpl, materializedModifier)
      G.d_2.b(
         composerImpl,
         androidx.compose.foundation.a_2.a(
            androidx.compose.foundation.layout.b_2.a.b(r0.p_2.b), brush, null, 6
         )
      )
      composerImpl.p(true)
   }

   val scope = composerImpl.t()
   if (scope != null) {
      scope.d = ShimmerEffectRestart(modifier, duration, changed, defaults)
   }
}

/**
 * Wraps `ShimmerEffect` in a full-width modifier that uses either the given `height` or a fixed
 * fallback size, with a background color and shape.
 */
fun ShimmerPlaceholder(
   modifier: r0.s_2,
   height: s1.f_2?,
   color: Long,
   shape: O.a_2,
   durationMillis: Int,
   composer: e0.k_2,
   changed: Int
) {
   val composerImpl = composer as e0.o_2
   composerImpl.b0(-433353196)
   var backgroundColor = color
   var duration = durationMillis
   // The `0x30` bit is set unconditionally, so the color slot never runs its own change check.
   var dirty = (if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed) or 0x30
   if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composerImpl.f(height)) 256 else 128)
   }

   // For example, with `changed = 0`, an unchanged modifier (2) and an unchanged height (128),
   // OR-ing in `0x30`, `0x2c00` and `0x30000` sets bits 1, 4, 7, 10, 13 and 16, which gives 74898
   // under the mask.
   val dirtyWithDefaults = 0x30000 or (if ((changed and 0x6000) == 0) dirty or 0x2c00 else dirty or 0xc00)
   val resolvedShape: O.a_2
   if ((0x12493 and dirtyWithDefaults) == 74898 && composerImpl.A()) {
      composerImpl.T()
      resolvedShape = shape
   } else {
      composerImpl.V()
      val effectiveDirty: Int
      // When bit 0 of `changed` is set and `composerImpl.z()` is false, the passed `shape` is kept
      // and `color` and `duration` stay as given.
      if ((changed and 1) != 0 && !composerImpl.z()) {
         composerImpl.T()
         effectiveDirty = dirtyWithDefaults and 0xe000.inv()
         resolvedShape = shape
      } else {
         // On this path, `color`, `shape` and `durationMillis` are all replaced by
         // `ShimmerColors.background`, a composition-local value and 1000.
         backgroundColor = ShimmerColors.background
         resolvedShape = (composerImpl.j(U.A1_2.a) as U.z1_2).a
         effectiveDirty = dirtyWithDefaults and 0xe000.inv()
         duration = 1000
      }

      composerImpl.q()
      val baseModifier = r0.p_2.b
      // `effectiveDirty shr 12 and 0x70` turns the always-set `0x30000` into `0x30`, or 48 when
      // `changed` is 0. `ShimmerEffect` therefore skips its duration check but still checks the
      // modifier, and since `defaults` is 0 it uses this `duration` as passed.
      ShimmerEffect(
         androidx.compose.foundation.a_2.b(
            modifier.e(androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0F))
               .e(
                  if (height == null) androidx.compose.foundation.layout.c_2.b
                  else androidx.compose.foundation.layout.c_2.f(baseModifier, height.A)
               ),
            backgroundColor,
            resolvedShape
         ),
         duration,
         composerImpl,
         effectiveDirty shr 12 and 0x70,
         0
      )
   }

   val scope = composerImpl.t()
   if (scope != null) {
      scope.d = ShimmerPlaceholderRestart(modifier, height, backgroundColor, resolvedShape, duration, changed)
   }
}

fun nt.J_2.addPackageFragments(fqName: Lt.c_2, packageFragments: ArrayList<Any?>) {
   if (this != null) {
      c(fqName, packageFragments)
   } else {
      packageFragments.addAll(a(fqName))
   }
}

/**
 * Each response whose text is present is handed, as a new `a1.g_2` built from that string, to the
 * action found on the matching node; any null along the way skips that entry silently.
 */
fun applyTranslationResponses(contentCapture: t0.c_2, array: LongSparseArray<ViewTranslationResponse?>) {
   val size = array.size()
   for (index in 0 until size) {
      // The `Long` key is narrowed with `toInt()` for the node lookup, so only its low 32 bits
      // select the node.
      val keyAt = array.keyAt(index)
      val response = array.get(keyAt)
      if (response != null) {
         val value = W1.f_2.l(response)
         if (value != null) {
            val text = value.text
            if (text != null) {
               val node = contentCapture.d().b(keyAt.toInt()) as Q0.a1_2?
               if (node != null) {
                  val semanticsNode = node.a
                  if (semanticsNode != null) {
                     val action = j5.g_2.z(semanticsNode.d, X0.i_2.k) as X0.a_2?
                     if (action != null) {
                        val onTextSubstitution = action.b as Zs.l_2?
                        if (onTextSubstitution != null) {
                           onTextSubstitution.invoke(a1.g_2(text.toString()))
                        }
                     }
                  }
               }
            }
         }
      }
   }
}

/**
 * Builds the reflection holder once and returns the cached instance afterwards.
 */
fun getSealedClassInfo(): T4.g_2 {
   var cache = sealedReflectionCache
   if (cache == null) {
      // `getMethod` throws `NoSuchMethodException` on runtimes whose `Class` lacks any of these
      // four methods.
      cache = try {
         T4.g_2(
            22,
            Class::class.java.getMethod("isSealed"),
            Class::class.java.getMethod("getPermittedSubclasses"),
            Class::class.java.getMethod("isRecord"),
            Class::class.java.getMethod("getRecordComponents")
         )
      } catch (e: NoSuchMethodException) {
         // One missing method nulls all four slots, even if the others exist, so callers must
         // treat them as a group.
         T4.g_2(22, null, null, null, null)
      }

      sealedReflectionCache = cache
   }

   return cache
}

/**
 * With a receiver present this returns `b(fqName)`; the other branch builds the fragment list
 * through `packageFragments` and tests it for emptiness.
 */
fun nt.J_2.isPackageEmpty(fqName: Lt.c_2): Boolean {
   return if (this != null) b(fqName) else packageFragments(fqName).isEmpty()
}

/**
 * Returns a new list on each call, filled by `addPackageFragments`, so callers may modify it
 * freely.
 */
fun nt.J_2.packageFragments(fqName: Lt.c_2): ArrayList<Any?> {
   val list = ArrayList<Any?>()
   addPackageFragments(fqName, list)
   return list
}

/**
 * Wraps the receiver and `annotationsOwner` into a `zt.b_2`, always passing `false` as the flag.
 */
fun Lq.c_2.resolveAnnotations(annotationsOwner: Ct.b_2): zt.b_2 {
   return zt.b_2(this, annotationsOwner, false)
}

/**
 * Maps each DTO, in order, to one `Incentive`; an empty input gives an empty list.
 */
fun List<IncentiveDTO>.toIncentives(): ArrayList<Incentive> {
   val list = ArrayList<Incentive>(Js.v_2.k0(this, 10))
   // Null string fields become empty strings, so the `Incentive` text fields are never null;
   // `value` goes through `Conversions.parseValue` without that default.
   for (dto in this) {
      list.add(
         Incentive(
            dto.id ?: "",
            dto.title ?: "",
            dto.className ?: "",
            Conversions.parseValue(dto.value),
            dto.type ?: "",
            dto.icon ?: "",
            dto.createdAt ?: ""
         )
      )
   }
   return list
}
