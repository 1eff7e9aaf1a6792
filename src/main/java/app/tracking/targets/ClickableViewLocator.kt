/*
 * Resolves a touch at screen coordinates to a tracking target. If the point falls inside a
 * visible, clickable view, it builds a LocatorTarget from the view's class name, its resource
 * entry name or hex id, a simple tag, button text and the chain of ancestor class names from the
 * view up to the root. Any other view yields null.
 */
package app.tracking.targets

import android.content.res.Resources
import android.view.View
import android.widget.Button
import tracking.LocatorTarget

internal class ClickableViewLocator : TargetLocator {
    /**
     * Reused by every call as the output buffer for getLocationOnScreen; each call overwrites both
     * entries.
     */
    private val location = IntArray(2)

    @Suppress("CyclomaticComplexMethod")
    override fun findTarget(view: View, targetPosition: Pair<Float, Float>): LocatorTarget? {
        val (x, y) = targetPosition

        view.getLocationOnScreen(location)

        // Bounds checks include the edges: a view at screen x 100 with width 50 accepts touches
        // from x 100 through 150.
        val viewX = location[0]
        val viewY = location[1]
        val viewWidth = view.width
        val viewHeight = view.height

        // Check if the touch is within the bounds of this view
        if (x >= viewX && x <= viewX + viewWidth &&
            y >= viewY && y <= viewY + viewHeight
        ) {
            // Class name used as the identifier
            val className = view.javaClass.canonicalName ?: view.javaClass.simpleName

            // Only track clickable views
            val isViewClickable = view.isClickable

            if (!isViewClickable || view.visibility != View.VISIBLE) {
                return null
            } else {
                // Try to get resource name, or use hex ID if it fails
                val resourceName = try {
                    // NO_ID and ids with a zero top byte but other bits set are never looked up.
                    // For example, 0x00001234 takes the hex path and gives "0x1234". A context
                    // with null resources gives an empty string.
                    when {
                        view.id == View.NO_ID -> throw Resources.NotFoundException()
                        view.id and 0xFF000000.toInt() == 0x00000000 &&
                            view.id and 0x00FFFFFF != 0x00000000 -> throw Resources.NotFoundException()
                        else -> view.context.resources?.getResourceEntryName(view.id) ?: ""
                    }
                } catch (e: Throwable) {
                    // A lookup that throws also lands here, so a missing resource name becomes the
                    // hex form of the id. NO_ID gives null.
                    if (view.id == View.NO_ID) null else "0x${view.id.toString(16)}"
                }

                // Get hierarchy of view names instead of IDs
                val viewHierarchy = generateSequence(view) { it.parent as? View }
                    .map { it.javaClass.simpleName }
                    .toList()
                    .joinToString(" → ")

                // Only String, Number, Boolean and Char tags are kept, as their toString; any
                // other tag object gives null.
                val tag = view.tag?.let { tagValue ->
                    when (tagValue) {
                        is String, is Number, is Boolean, is Char -> tagValue
                        else -> null
                    }
                }?.toString()

                // Text is taken only from Button and its subclasses.
                val textContent = when (view) {
                    is Button -> view.text?.toString()
                    else -> null
                }

                return LocatorTarget(
                    view = view,
                    identifier = className,
                    itemId = resourceName,
                    tag = tag,
                    textContent = textContent,
                    listenerType = "android_view",
                    hierarchy = viewHierarchy,
                )
            }
        }

        return null
    }
}
