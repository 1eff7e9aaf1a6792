/*
 * Holds one RecyclerView row and looks up its views once, at construction, into an
 * AttributionBindingB made of the root and seven child views.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.AttributionBindingB
import com.branelor.core.ui.customviews.ExpandableTextView

class DetailViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    // Binds the item views; a missing required view is reported by its resource name.
    val binding: AttributionBindingB = run bind@{
        // id always holds the view being looked up, so when a lookup returns null the error names
        // that view; lookups run in a fixed order, and the first missing view ends the chain.
        var id = 2131361982
        val list = kj.b_2.f(2131361982, parent) as RecyclerView?
        if (list != null) {
            id = 2131361985
            val container = kj.b_2.f(2131361985, parent) as LinearLayout?
            if (container != null) {
                id = 2131362503
                val image = kj.b_2.f(2131362503, parent) as ImageView?
                if (image != null) {
                    // The parent itself becomes the root and must be a ConstraintLayout; otherwise
                    // this cast throws before the remaining lookups run.
                    val root = parent as ConstraintLayout
                    id = 2131362909
                    val secondImage = kj.b_2.f(2131362909, parent) as ImageView?
                    if (secondImage != null) {
                        id = 2131363182
                        val title = kj.b_2.f(2131363182, parent) as TextView?
                        if (title != null) {
                            id = 2131363183
                            val body = kj.b_2.f(2131363183, parent) as ExpandableTextView?
                            if (body != null) {
                                id = 2131363184
                                val footer = kj.b_2.f(2131363184, parent) as TextView?
                                if (footer != null) {
                                    return@bind AttributionBindingB(root, list, container, image, secondImage, title, body, footer)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and getResourceName turns the failing
        // id into a readable name.
        val resourceName = parent.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
