/*
 * Pages MenuResponse items into plain TextView rows, each showing whichever of the menu's
 * breakfast, lunch and dinner are present.
 */
package com.branelor.media.dining.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.branelor.media.home.provider.repository.remote.api.models.MenuResponse

/** The day's menus, one row each: its meals, one after the other. */
class DiningAdapter : PagingDataAdapter<MenuResponse, DiningAdapter.Holder>(Diff) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Absent meals are dropped, so a menu with only lunch and dinner shows "lunch · dinner"; a
         * null placeholder item clears the text.
         */
        holder.text.text = getItem(position)?.let { listOfNotNull(it.breakfast, it.lunch, it.dinner).joinToString(" · ") }
    }

    private object Diff : DiffUtil.ItemCallback<MenuResponse>() {
        /**
         * Both checks use full equality, so a menu with any changed field counts as a new item,
         * not one to rebind.
         */
        override fun areItemsTheSame(oldItem: MenuResponse, newItem: MenuResponse) = oldItem == newItem
        override fun areContentsTheSame(oldItem: MenuResponse, newItem: MenuResponse) = oldItem == newItem
    }
}
