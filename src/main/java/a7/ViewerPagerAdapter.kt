/*
 * Supplies a ViewPager with one full-size page per attachment, building each page view on demand
 * and removing it when the pager discards it. The view itself is the page key that instantiateItem
 * returns, which is why isViewFromObject compares by identity.
 */
package a7

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.attachments.AttachmentKind
import com.branelor.attachments.ui.models.AttachmentUI
import com.bumptech.glide.Glide

/** The attachment viewer's pages, one an attachment: an image is shown (loaded by Glide), any other file by its name. */
class ViewerPagerAdapter(private val attachments: List<AttachmentUI>) : PagerAdapter() {
    override fun getCount(): Int = attachments.size

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val attachment = attachments[position]
        // Only IMAGE attachments get an ImageView; every other kind falls back to a TextView
        // showing the file name.
        val page = if (attachment.attachmentType == AttachmentKind.IMAGE) {
            ImageView(container.context).also {
                it.contentDescription = attachment.fileName
                Glide.with(it).load(attachment.url).into(it)
            }
        } else {
            TextView(container.context).also { it.text = attachment.fileName }
        }
        // PagerAdapter expects instantiateItem to attach its own view to the container.
        container.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }
}
