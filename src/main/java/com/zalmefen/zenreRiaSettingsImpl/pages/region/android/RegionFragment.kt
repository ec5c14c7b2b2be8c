/*
 * Shows a searchable list of regions and passes every user action (back, search text, clearing,
 * picking one region or all regions, done) to the injected controller. The presenter in turn
 * drives the screen through the RegionView methods, which show or hide the list, loading block,
 * clear button, progress and empty state. Dependencies come from a region component built on the
 * parent fragment's component. They are injected in onCreate, before the view exists, so the views
 * and listeners wired in onViewCreated can rely on the controller.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.di.registrar.RegionIds
import app.di.registrar.RegionLayouts
import app.di.registrar.RegionStrings
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.zenreRiaSettingsImpl.android.TeldeRaFragment
import com.zalmefen.zenreRiaSettingsImpl.databinding.FragmentTeldeRaRegionBinding
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionController
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionPresenter
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionView
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.setBottomPadding
import com.zalmefen.utils.setVisible
import region.select.RegionListAdapter

class RegionFragment : BaseFragment(), RegionView {

    /**
     * Bound from the fragment's root view, so it is only usable between onViewCreated and view
     * destruction.
     */
    private val binding by viewBindingDelegate(FragmentTeldeRaRegionBinding::bind)

    override lateinit var controller: RegionController
    override lateinit var lifecycleDelegate: RegionPresenter

    /**
     * The adapter is built with the fragment, before injection, but its callbacks read the
     * controller only when a row is clicked.
     */
    private val adapter = RegionListAdapter(object : RegionListAdapter.RegionCallback {
        override fun onRegionSelected(regionId: Long) {
            controller.onRegionClick(regionId)
        }

        override fun onAllSelected() {
            controller.onAllRegionsClick()
        }
    })

    /**
     * Each getter looks the view up again on every access and yields null while the fragment has
     * no view.
     */
    private val clearView get() = view?.findViewById<View>(RegionIds.clear)
    private val progressView get() = view?.findViewById<View>(RegionIds.progress)
    private val searchField get() = view?.findViewById<EditText>(RegionIds.search)
    private val toolbar get() = view?.findViewById<Toolbar>(RegionIds.toolbar)

    private fun initPresenter() {
        // The parent fragment must be a TeldeRaFragment, otherwise this cast throws.
        val component = RegionViewModel.Factory.create((parentFragment as TeldeRaFragment).component).create(RegionViewModel::class.java).component
        component.inject(this)
        // The presenter factory receives this fragment as its RegionView.
        lifecycleDelegate = component.getPresenterFactory().create(this)
    }

    override fun showItems(items: List<RegionView.RegionItem>) {
        adapter.setItems(items)
    }

    override fun setListVisible(isVisible: Boolean) {
        binding.content.setVisible(isVisible)
        // A visible list gets 56 dp of bottom padding, converted to pixels for the current screen
        // density. A hidden list gets none.
        binding.list.setBottomPadding(if (isVisible) requireContext().dpToPixels(56) else 0)
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        binding.paymentBlock.root.setVisible(isVisible)
    }

    override fun setClearVisible(isVisible: Boolean) {
        clearView?.setVisible(isVisible)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        progressView?.setVisible(isVisible)
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        binding.container.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the controller and lifecycleDelegate are assigned before
        // the base class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(RegionLayouts.fragmentTeldeRaRegion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! assertions require the inflated layout to contain the toolbar, search, clear and
        // progress ids, or this throws.
        toolbar!!.setNavigationOnClickListener { controller.onBackClick() }

        searchField!!.hint = getString(RegionStrings.searchHint)
        // Query changes reach the controller through a debounced watcher, not on every keystroke.
        searchField!!.addDebouncedTextWatcher { s -> controller.onSearchQueryChanged(s) }
        clearView!!.setOnClickListener {
            searchField!!.text.clear()
        }

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter

        binding.title.setOnClickListener {
            controller.onDoneClick()
        }
    }

    companion object {
        fun newInstance(): RegionFragment {
            return RegionFragment()
        }
    }
}
