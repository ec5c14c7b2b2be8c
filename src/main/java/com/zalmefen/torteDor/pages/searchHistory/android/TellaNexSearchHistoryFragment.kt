/*
 * Shows search history as a list inside a parent TellaNexFragment and forwards item clicks and
 * back presses to a controller. Before super.onCreate it gets the component from a
 * SearchHistoryViewModel built from the parent's viewModel, injects its dependencies and creates
 * the presenter kept as lifecycleDelegate. The presenter delivers items through showItems, and the
 * adapter is attached to the RecyclerView on the first call. On each resume the parent is told to
 * show the search screen.
 */
package com.zalmefen.torteDor.pages.searchHistory.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.flags.FlagSource
import app.searchhistory.ui.SearchHistoryAdapter
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.torteDor.R
import com.zalmefen.torteDor.android.TellaNexFragment
import com.zalmefen.torteDor.databinding.FragmentTellaNexSearchHistoryBinding
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryController
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryPresenter
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryView
import com.zalmefen.torteDor.types.TaskShowMode

class TellaNexSearchHistoryFragment : BaseFragment(),
    TellaNexSearchHistoryView,
    FlagSource,
    SearchHistoryAdapter.ItemsClickListener {

    companion object {
        fun create(): TellaNexSearchHistoryFragment = TellaNexSearchHistoryFragment()
    }

    override lateinit var controller: TellaNexSearchHistoryController

    override lateinit var lifecycleDelegate: TellaNexSearchHistoryPresenter

    private val adapter = SearchHistoryAdapter(this)

    private val binding: FragmentTellaNexSearchHistoryBinding by viewBindingDelegate(FragmentTellaNexSearchHistoryBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so lifecycleDelegate is already set when the base class's
        // onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    private fun initViewModel() {
        // The ViewModel outlives configuration changes, so the same component is reused. The cast
        // throws if the parent fragment is not a TellaNexFragment.
        lifecycleDelegate = ViewModelProvider(
            owner = this,
            factory = SearchHistoryViewModel.createFactory((parentFragment as TellaNexFragment).viewModel)
        ).get<SearchHistoryViewModel>().component.also { component ->
            component.inject(this)
        }.presenter().create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_task_browser_search_history, container, false)
    }

    /**
     * Each resume, including a return from the back stack, switches the parent to
     * TaskShowMode.SEARCH; the cast throws if the parent is of another type.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as TellaNexFragment).showScreen(TaskShowMode.SEARCH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, list updates appear at once, without change animations.
        binding.recyclerView.itemAnimator = null
        // The list does not take part in nested scrolling with its parent.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun showItems(items: List<TellaNexSearchHistoryView.Item>) {
        // The adapter is attached when the first items arrive and kept after that, so later calls
        // only replace the items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = this.adapter
        }
        adapter.setItems(items)
    }

    /**
     * The clicked text goes to the controller unchanged.
     */
    override fun onItemTextClicked(text: String) {
        controller.onItemClicked(text)
    }

    // Hands the back press to the controller and always reports it as handled.
    override fun isEnabled(): Boolean {
        controller.onBackPressed()
        return true
    }
}
