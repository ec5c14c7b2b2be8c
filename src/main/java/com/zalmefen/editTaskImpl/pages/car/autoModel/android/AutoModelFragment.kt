/*
 * Shows the list of selectable auto models and forwards clicks to the controller. In onCreate it
 * obtains an AutoModelViewModel scoped to this fragment; the view model's component injects the
 * controller and creates the presenter for this view, and that presenter also serves as the
 * lifecycle delegate. The presentation side then drives the screen through the AutoModelView
 * calls: setItems fills the list, and the two visibility calls toggle the footer and header
 * containers.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.databinding.EditTaskAutoModelFragmentBinding
import com.zalmefen.editTaskImpl.pages.car.autoModel.navigation.AutoModelRequest
import com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelController
import com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelPresenter
import com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelView
import com.zalmefen.utils.setVisible
import app.registration4.EditTaskLayouts
import selectable.SelectableAdapter
import selectable.SelectableAdapter.ItemClickListener
import selectable.SelectableItem

class AutoModelFragment : BaseFragment(), AutoModelView, ItemClickListener {

    companion object {
        /**
         * Sets the request before the fragment is attached; initViewModel reads it back when it
         * builds the view model factory.
         */
        fun create(request: AutoModelRequest): AutoModelFragment {
            return AutoModelFragment()
                .apply {
                    this.request = request
                }
        }
    }

    private var request by argumentDelegate<AutoModelRequest>()

    private val binding by viewBindingDelegate(EditTaskAutoModelFragmentBinding::bind)

    private val adapter = SelectableAdapter(this)

    override lateinit var controller: AutoModelController

    lateinit var presenter: AutoModelPresenter

    override val lifecycleDelegate: AutoModelPresenter
        get() = presenter

    private fun initViewModel() {
        // The factory is used only when the view model is first created; later calls for the same
        // fragment return the stored instance, so its component and controller outlive
        // configuration changes.
        val viewModel = ViewModelProvider(this, AutoModelViewModel.createFactory(request))[AutoModelViewModel::class.java]
        with(viewModel.controller) {
            inject(this@AutoModelFragment)
            presenter = presenter()
                .create(this@AutoModelFragment)
        }
    }

    override fun onItemClick(item: SelectableItem) {
        // Only the item's id reaches the controller.
        controller.onItemClick(item.id)
    }
    override fun setProgressVisible(isVisible: Boolean) {
        binding.footerContainer.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.headerContainer.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and presenter are assigned first;
        // lifecycleDelegate returns the lateinit presenter, which throws if it is read before
        // assignment.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(EditTaskLayouts.FRAGMENT_AUTO_MODEL, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun setItems(items: List<SelectableItem>) {
        // The adapter is attached on the first setItems call rather than in onViewCreated, so the
        // list has no adapter until data arrives; later calls only replace the items.
        val itemsHaveNotBeenDisplayed = binding.listView.adapter == null
        if (itemsHaveNotBeenDisplayed) binding.listView.adapter = adapter
        adapter.setItems(items)
    }
}
