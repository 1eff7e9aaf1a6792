/*
 * Shows one news article in a dialog. The article is read from the fragment's arguments, its three
 * text fields are bound into the inflated scroll layout, and the binding is held only while the
 * view exists.
 */
package com.branelor.media.news.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.branelor.media.news.R
import com.branelor.media.news.ui.model.NewsUI
import news.NewsDetailsDialogArgs

/** The details of a news article (argument "newsArticle"): its title, subtitle and author. */
class NewsDetailsDialogFragment : DialogFragment() {
    /**
     * This is decoded from the arguments on each access, and requireArguments throws if the dialog
     * was opened without arguments.
     */
    val newsArticle: NewsUI get() = NewsDetailsDialogArgs.fromBundle(requireArguments()).article

    var binding: NewsDetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.news_details_dialog, container, false) as ScrollView
        // requireViewById throws if the layout lacks any of the three ids, so a renamed view fails
        // here rather than leaving a field blank.
        val b = NewsDetailsBinding(root, root.requireViewById<TextView>(R.id.tv_news_details_title), root.requireViewById<TextView>(R.id.tv_news_details_subtitle),
            root.requireViewById<TextView>(R.id.tv_news_details_author))
        binding = b
        b.tvTitle.text = newsArticle.title
        b.tvSubtitle.text = newsArticle.subtitle
        b.tvAuthor.text = newsArticle.author
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so clearing the binding stops the destroyed view tree
        // from being kept alive.
        binding = null
    }
}

/** View binding of the news details dialog (layout news_details_dialog). */
class NewsDetailsBinding(
    @JvmField val root: ScrollView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvSubtitle: TextView,
    @JvmField val tvAuthor: TextView,
)
