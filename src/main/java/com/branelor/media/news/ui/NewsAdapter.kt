/*
 * Shows paged news articles as plain text rows, one bare TextView per holder built in code. The
 * paging adapter supplies items by position, and the diff callback lets paging updates match rows
 * by article id and redraw them only when the article changed.
 */
package com.branelor.media.news.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.branelor.media.news.ui.model.NewsUI

/** The news list: one row per article, its title; a click on a row hands the article to [onClick]. */
class NewsAdapter(private val onClick: (NewsUI) -> Unit) : PagingDataAdapter<NewsUI, NewsAdapter.Holder>(Diff) {
    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val article = getItem(position)
        /**
         * getItem returns null for a placeholder that is not loaded yet; that row then shows no
         * text, and its click does nothing.
         */
        holder.view.text = article?.title
        holder.view.setOnClickListener { if (article != null) onClick(article) }
    }

    private object Diff : DiffUtil.ItemCallback<NewsUI>() {
        override fun areItemsTheSame(oldItem: NewsUI, newItem: NewsUI) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: NewsUI, newItem: NewsUI) = oldItem == newItem
    }
}
