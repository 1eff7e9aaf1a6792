/*
 * Emits a loading placeholder: a padded, full-width column holding two fixed-size rounded bars,
 * 100dp and 200dp wide. The column node is built directly on the composer. The code captures the
 * key hash, composition locals and materialized modifier, starts a reusable node, and either
 * creates or reuses it. It then applies the measure policy, locals, key hash and modifier before
 * emitting the two children and closing the node. That start/create-or-use/set/end sequence must
 * stay balanced, or the composer's node tree gets out of step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.notifications.classannouncements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.unit.dp
import app.ui.typography.AppColors
import app.ui.factories.ChatViewModel2
import app.ui.factories.TypographyColors
import app.ui.keys.KeyHashUpdater
import app.ui.layout.Layout
import androidx.compose.ui.node.ComposeUiNode.Companion as UiNodeSetters
import app.ui.placeholder.ComposeNodeSetter
import app.ui.runtime.NodeUpdater

internal object AnnouncementLoadingPlaceholder : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val IntRef = composer
        // Here the change mask is 3, and the content is emitted unless it reads 2 while the
        // composer is skipping.
        if ((changed and 3) != 2 || !IntRef.skipping) {
            // Column node holding two placeholder bars
            val columnModifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp).fillMaxWidth(1.0f)
            // The column policy places children at the start edge with 12dp between them, so the
            // two bars sit 12dp apart vertically.
            val measurePolicy = Layout.columnMeasurePolicy(
                Arrangement.spacedBy(12.dp),
                Alignment.Start,
                IntRef,
                6
            )
            // The key hash and local map are read before startReusableNode, so they describe this
            // call site rather than the new node.
            val keyHash = IntRef.compoundKeyHash
            val localMap = IntRef.currentCompositionLocalMap
            val modifier = IntRef.materializeModifier(columnModifier)
            IntRef.startReusableNode()
            // On first insertion a new UI node is constructed; on recomposition the existing node
            // is reused and only updated by the setters below.
            if (IntRef.inserting) {
                IntRef.createNode(UiNodeSetters.Constructor)
            } else {
                IntRef.useNode()
            }
            NodeUpdater.set(UiNodeSetters.SetMeasurePolicy, IntRef, measurePolicy)
            NodeUpdater.set(UiNodeSetters.SetResolvedCompositionLocals, IntRef, localMap)
            val setKeyHash = UiNodeSetters.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash, which avoids redundant updates.
            if (IntRef.inserting || IntRef.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, IntRef, keyHash, setKeyHash)
            }
            NodeUpdater.set(UiNodeSetters.SetModifier, IntRef, modifier)
            // Each bar's corner shape comes from the localShapes composition local and is cast to
            // ChatViewModel2; a different type there throws.
            ComposeNodeSetter.placeholder(
                Modifier.size(100.dp, 20.dp).background(
                    AppColors.placeholderColor,
                    (IntRef.consume(
                        TypographyColors.localShapes
                    ) as ChatViewModel2).shape
                ),
                0,
                IntRef,
                0,
                2
            )
            ComposeNodeSetter.placeholder(
                Modifier.size(200.dp, 20.dp).background(
                    AppColors.placeholderColor,
                    (IntRef.consume(
                        TypographyColors.localShapes
                    ) as ChatViewModel2).shape
                ),
                0,
                IntRef,
                0,
                2
            )
            // endNode closes the node opened by startReusableNode; the early return below keeps
            // the skip path from also running.
            IntRef.endNode()
            return
        }
        IntRef.skipToGroupEnd()
    }
}
