/*
 * Shows the BriveTro options as a selectable list and forwards taps to the controller by item id.
 * In onCreate it gets a component from the retained BriveTroViewModel, lets it inject this
 * fragment, and builds the presenter. That presenter then serves as the lifecycle delegate. The
 * presenter drives the fragment through setItems and the two visibility setters.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.databinding.EditTaskBriveTroFragmentBinding
import com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroController
import com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroPresenter
import com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroView
import com.zalmefen.utils.setVisible
import app.registration4.EditTaskLayouts
import selectable.SelectableAdapter
import selectable.SelectableItem

class BriveTroFragment : BaseFragment(), BriveTroView, SelectableAdapter.ItemClickListener {

    companion object {
        fun createInstance() = BriveTroFragment()
    }

    /**
     * Read by onItemClick, so it must be set by component.injectFragment before any item can be
     * clicked.
     */
    override lateinit var controller: BriveTroController

    lateinit var presenter: BriveTroPresenter

    private val adapter: SelectableAdapter = SelectableAdapter(listener = this)

    private val binding: EditTaskBriveTroFragmentBinding by viewBindingDelegate { EditTaskBriveTroFragmentBinding.bind(it) }

    private fun initPresenter() {
        // ViewModelProvider returns the same view model across configuration changes, so the
        // component and its job outlive a recreated fragment.
        val viewModel = ViewModelProvider(this).get(BriveTroViewModel::class.java)
        val component = viewModel.component
        component.injectFragment(this)
        presenter = component.getViewFactory().create(this)
    }

    /**
     * Reads presenter, so it is valid only after initPresenter has run in onCreate.
     */
    override val lifecycleDelegate get() = presenter

    override fun onItemClick(item: SelectableItem) {
        controller.onItemClick(item.id)
    }

    override fun setItems(items: List<SelectableItem>) {
        // The adapter is attached on the first data push rather than in onViewCreated. Later calls
        // only replace the items.
        if (binding.listView.adapter == null) {
            binding.listView.adapter = adapter
        }
        adapter.setItems(items)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Progress is shown in the footer container and loading in the header container below.
        binding.footerContainer.setVisible(isVisible)
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        binding.headerContainer.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initPresenter runs before super.onCreate, so presenter is already set if the base class
        // reads lifecycleDelegate there.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(EditTaskLayouts.editTaskBriveTroFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the layout manager is set here. The adapter is attached later, by setItems.
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
    }
}
