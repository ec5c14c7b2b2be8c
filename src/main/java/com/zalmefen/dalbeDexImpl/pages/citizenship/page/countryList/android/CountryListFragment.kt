/*
 * Hosts a searchable country list inside a parent CitizenshipFragment, relaying user input to a
 * controller while a presenter pushes state back. In onCreate, a view model supplies a component
 * that is handed this fragment and creates the presenter. The view wires back navigation, the
 * clear button and the search field to controller calls. The presenter then drives showCountries,
 * showSearchQuery and the visibility setters. handleNavigationRequest either closes the screen
 * after a country pick or writes a query into the search field.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.android

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.citizenship.ui.CitizenshipFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListAction
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListController
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListPresenter
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListView
import com.zalmefen.utils.setVisible
import databinding.FragmentDalbeDexCitizenshipCheckCountryListBinding
import app.ui.listeners.EditableTextWatcher
import actions.ViewAction
import resources.LayoutResources

class CountryListFragment : BaseFragment(), CountryListView {

    private val binding by viewBindingDelegate(FragmentDalbeDexCitizenshipCheckCountryListBinding::bind)

    override lateinit var lifecycleDelegate: CountryListPresenter
    override lateinit var controller: CountryListController
    private lateinit var adapter: CountryListAdapter

    private fun setupViewModel() {
        // The cast throws unless this fragment's parent is a CitizenshipFragment. That parent's
        // component feeds the view model factory.
        val screenComponent = (parentFragment as CitizenshipFragment).component
        // The view model is scoped to this fragment, so the same view model and component come
        // back after a configuration change while this fragment's own fields are set again.
        val viewModel = ViewModelProvider(
            this,
            CountryListViewModel.createFactory(screenComponent)
        ).get(CountryListViewModel::class.java)
        viewModel.getComponent().injectFragment(this)
        lifecycleDelegate = viewModel.getComponent().controller.createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so lifecycleDelegate is already set when the base
        // class's onCreate runs.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutResources.countryListFragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.imageView.setOnClickListener { controller.onClearButtonClicked() }

        binding.searchField.addTextChangedListener(object : EditableTextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Every change to the field reaches the controller through this watcher, including
                // setText from showSearchQuery or from an OnSearchChanged action.
                controller.onSearchChanged(editable.toString())
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            is CountryListAction.OnCountrySelected -> {
                // A chosen country closes the list through the same back dispatch as the toolbar's
                // navigation button.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            is CountryListAction.OnSearchChanged -> {
                binding.searchField.setText(request.query)
            }
        }
    }

    override fun showCountries(items: List<CountryListView.CountryItem>) {
        // The adapter is built on the first showCountries call and attached to each new view.
        // Later calls only swap its items.
        if (!::adapter.isInitialized) {
            adapter = CountryListAdapter(object : CountryListAdapter.OnCountryClickListener {
                override fun onCountryClick(countryItem: CountryListView.CountryItem) {
                    // Only the id and name go to the controller, not the isSelected flag.
                    controller.onCountryClicked(countryItem.id, countryItem.name)
                }
            })
        }
        if (binding.recyclerView.adapter !== adapter) {
            binding.recyclerView.adapter = adapter
        }

        adapter.setItems(items)
    }

    override fun showSearchQuery(query: String) {
        binding.searchField.setText(query)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Progress is shown by toggling footerLayout.
        binding.footerLayout.setVisible(isVisible)
    }

    override fun setClearButtonVisible(isVisible: Boolean) {
        binding.imageView.setVisible(isVisible)
    }

    companion object {
        fun newInstance(): CountryListFragment = CountryListFragment()
    }
}
