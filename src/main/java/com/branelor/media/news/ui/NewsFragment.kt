package com.branelor.media.news.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelor.app.main.activity.MainActivity
import com.branelor.media.news.R
import databinding.AttributionBindingC
import kotlinx.coroutines.launch
import news.NewsFragmentViewModelLambda
import news.newsFragmentAdapterCoroutine
import news.newsFragmentListCoroutine
import news.newsFragmentHeaderCoroutine
import news.newsFragmentStartedCoroutine
import news.newsFragmentToolbarCoroutine

/**
 * The news page: the section's title and tags in the toolbar, the news articles of the chosen tag, a page at a time, a
 * pull to load them again; a picked article opens its details.
 */
class NewsFragment : Fragment(R.layout.news_fragment) {
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(
        NewsViewModel::class,
        NewsFragmentViewModelLambda(this, 0) as () -> ViewModelStore,
        NewsFragmentViewModelLambda(this, 2) as () -> ViewModelProvider.Factory,
        NewsFragmentViewModelLambda(this, 1) as () -> CreationExtras,
    )

    val viewModel: NewsViewModel get() = viewModelLazy.value

    val newsAdapter: NewsAdapter by lazy { NewsAdapter(viewModel::onNewsClicked) }

    /** The minified requireActivity(): the activity whose view-model getters the delegate calls. */
    fun U(): MainActivity = requireActivity() as MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = AttributionBindingC.bind(view)
        binding.rvNews.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNews.adapter = newsAdapter
        viewLifecycleOwner.lifecycleScope.launch { newsFragmentListCoroutine(this@NewsFragment) }
        viewLifecycleOwner.lifecycleScope.launch { newsFragmentAdapterCoroutine(binding, this@NewsFragment) }
        viewLifecycleOwner.lifecycleScope.launch { newsFragmentStartedCoroutine(this@NewsFragment) }
        viewLifecycleOwner.lifecycleScope.launch { newsFragmentHeaderCoroutine(binding, this@NewsFragment) }
        viewLifecycleOwner.lifecycleScope.launch { newsFragmentToolbarCoroutine(binding, this@NewsFragment) }
    }
}
