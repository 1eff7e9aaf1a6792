/*
 * Animates one section's content in and out as selection changes, by wrapping it in a Box whose
 * graphics layer reads a scale and an alpha Animatable. The item counts as selected when
 * selectedKey equals itemKey. That choice sets the durations, the delay and the starting values,
 * and keys the two launched effects that drive the animatables. When the fade finishes, a kind-0
 * DispatchLambda updates the shared ScopeEntry, and a SemanticsLambda built from label describes
 * the box.
 */
package app.ui.factories

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import app.lists.ItemLists
import app.semantics.SemanticsLambda
import java.util.ArrayList

class AnimatedSectionContent(
    private val selectedKey: ItemKey,
    private val itemKey: ItemKey,
    private val items: ArrayList<*>,
    private val state: ScopeEntry,
    private val label: String,
) {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        val isSelected = selectedKey == itemKey
        val duration = if (isSelected) 150 else 75
        // Only delay the entrance when another item has to fade out first
        val delay = if (isSelected && ItemLists.compact(items).size != 1) 75 else 0
        // Selected content runs 150 ms and other content 75 ms, so with the 75 ms delay an
        // entering item starts just as a 75 ms exit ends and finishes at 225 ms.
        val fadeSpec = TweenSpec<Float>(duration, delay, LinearEasing)
        val onFadeFinished = remember(selectedKey, state) { DispatchLambda(0, selectedKey, state) }
        // The unkeyed remember keeps its first value, so a later selection change animates from
        // the current alpha rather than jumping back to a start value.
        val alpha = remember { Animatable(if (!isSelected) 1f else 0f) }
        val fadeEffect = remember(alpha, isSelected, fadeSpec, onFadeFinished) {
            AlphaAnimationEffect(alpha, isSelected, fadeSpec, onFadeFinished, null)
        }
        LaunchedEffect(isSelected, fadeEffect)
        val scaleSpec = TweenSpec<Float>(duration, delay, FastOutSlowInEasing)
        val scale = remember { Animatable(if (isSelected) 0.8f else 1f) }
        val scaleEffect = remember(scale, isSelected, scaleSpec) {
            ScaleAnimationEffect(scale, isSelected, scaleSpec, null)
        }
        LaunchedEffect(isSelected, scaleEffect)
        val semanticsSetup = remember(isSelected, label, selectedKey) {
            SemanticsLambda(1, label, selectedKey, isSelected)
        }
        Box(
            Modifier
                .graphicsLayer(scaleX = scale.value, scaleY = scale.value, alpha = alpha.value)
                .semantics(mergeDescendants = false, properties = semanticsSetup)
        ) {
            content()
        }
    }
}
