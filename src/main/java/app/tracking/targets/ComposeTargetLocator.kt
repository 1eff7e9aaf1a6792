/*
 * Maps an on-screen touch point to a clickable node of a Compose view and describes that node as a
 * LocatorTarget, with its test tag as identifier and its text as content. findTarget converts the
 * point to the view's own coordinates, and findClickable walks the unmerged semantics tree depth
 * first.
 */
package app.tracking.targets

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import logging.LoggerType
import tracking.LocatorTarget

/**
 * Finds the innermost clickable Compose node under targetPosition (on-screen coordinates) in a
 * Compose root view, or null when view is not one or nothing clickable lies there.
 */
internal class ComposeTargetLocator(private val logger: LoggerType) : TargetLocator {
    override fun findTarget(view: View, targetPosition: Pair<Float, Float>): LocatorTarget? {
        val root = (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode ?: return null
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Screen coordinates become view-local ones: a touch at (500, 900) on a view placed at (0,
        // 200) is looked up at (500, 700).
        val x = targetPosition.first - location[0]
        val y = targetPosition.second - location[1]
        return try {
            val node = findClickable(root, x, y) ?: return null
            val testTag = node.config.getOrNull(SemanticsProperties.TestTag)
            LocatorTarget(
                view = view,
                identifier = testTag ?: "",
                itemId = null,
                tag = testTag,
                textContent = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
                listenerType = "jetpack_compose",
                hierarchy = testTag ?: "",
            )
        } catch (e: Exception) {
            logger.error("Compose target lookup failed: ${e.message}")
            null
        }
    }

    private fun findClickable(node: SemanticsNode, x: Float, y: Float): SemanticsNode? {
        val bounds = node.boundsInRoot
        if (x < bounds.left || x > bounds.right || y < bounds.top || y > bounds.bottom) return null
        // Children are tried last first, so the one drawn on top wins, and any clickable
        // descendant is returned before this node is considered.
        node.children.asReversed().forEach { child -> findClickable(child, x, y)?.let { return it } }
        return node.takeIf { SemanticsActions.OnClick in it.config }
    }
}
