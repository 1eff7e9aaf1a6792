/*
 * Lists the classwork items of a paged stream, one row each showing the item's title. The
 * ClassworkHost view model is created through Hilt's factory on the activity and held by this
 * fragment. When the view is created, its list gets a private PagingDataAdapter, and the view
 * model's pagingData flow is collected into that adapter. The adapter compares items by id and
 * then by equality.
 */
package com.branelor.classwork.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.classwork.ClassworkHost
import classworkui.ClassworkItemUI
import com.branelor.app.R
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The classwork page: the current class's classwork, a row each (its title). */
class ClassworkListFragment : Fragment() {
    /**
     * The view model belongs to this fragment, but Hilt's factory on the activity builds it, and
     * the fragment's default factory serves as its fallback.
     */
    val viewModel: ClassworkHost by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    private val adapter = ClassworkAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_classwork_list, container, false)
        view.requireViewById<RecyclerView>(R.id.rv_classwork).adapter = adapter
        // collectLatest cancels an unfinished submit when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.pagingData.collectLatest(adapter::submitData) }
        return view
    }

    private class ClassworkAdapter : PagingDataAdapter<Any, ClassworkAdapter.Holder>(DIFF) {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.requireViewById(R.id.tv_classwork_title)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_classwork, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // A null item, such as a placeholder, sets a null title, which shows empty text.
            holder.title.text = (getItem(position) as ClassworkItemUI?)?.title
        }

        companion object {
            private val DIFF = object : DiffUtil.ItemCallback<Any>() {
                // Both casts assume that every item is a ClassworkItemUI; any other type throws a
                // ClassCastException here.
                override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as ClassworkItemUI).id == (newItem as ClassworkItemUI).id

                override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            }
        }
    }
}
