/*
 * Lists selectable entries for the AllaLor step and passes a tapped entry's id and text to the
 * controller. Before the base onCreate runs, setupViewModel fetches the retained AllaLorViewModel,
 * lets its component inject this fragment and builds the presenter through the component's
 * factory. The presenter then drives the view through setItems and the two visibility setters. The
 * request arrives as a fragment argument set by newInstance and is handed on to the view-model
 * factory.
 */
package com.zalmefen.editTaskImpl.pages.car.allaLor.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.databinding.EditTaskAllaLorFragmentBinding
import com.zalmefen.editTaskImpl.pages.car.allaLor.navigation.AllaLorRequest
import com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorController
import com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorPresenter
import com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorView
import com.zalmefen.utils.setVisible
import app.registration4.EditTaskLayouts
import app.base.BaseFragment
import selectable.SelectableItem
import selectable.SelectableAdapter

class AllaLorFragment : BaseFragment(), AllaLorView, SelectableAdapter.ItemClickListener {

    override lateinit var controller: AllaLorController

    /**
     * Created with the fragment and kept across view recreation. It is attached to the list only
     * on the first setItems call.
     */
    private val adapter = SelectableAdapter(this)

    private val binding by viewBindingDelegate(EditTaskAllaLorFragmentBinding::bind)

    /**
     * Reads the lateinit presenter, so reading it before setupViewModel has run throws.
     */
    override val lifecycleDelegate: AllaLorPresenter
        get() = presenter

    lateinit var presenter: AllaLorPresenter

    private var request by argumentDelegate<AllaLorRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that presenter, and with it lifecycleDelegate, is already
        // set whenever the base class reads it.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(EditTaskLayouts.FRAGMENT_AUTO_VARIANT, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.listView) {
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun setItems(items: List<SelectableItem>) {
        // Attaching only once items exist leaves the list without an adapter until the first data
        // arrives.
        if (binding.listView.adapter == null) {
            binding.listView.adapter = adapter
        }
        adapter.setItems(items)
    }

    override fun onItemClick(item: SelectableItem) {
        controller.openYourCar(item.id, item.text)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.footerContainer.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.headerContainer.setVisible(isVisible)
    }

    private fun setupViewModel() {
        val viewModel = ViewModelProvider(this, AllaLorViewModel.createFactory(request))
            .get(AllaLorViewModel::class.java)
        // This local is the AllaLorComponent, not the controller property, and it shadows that
        // name inside this method.
        val controller = viewModel.getController()
        controller.inject(this)
        presenter = controller.getControllerFactory().create(this)
    }

    companion object {
        fun newInstance(request: AllaLorRequest): AllaLorFragment {
            val fragment = AllaLorFragment()
            fragment.request = request
            return fragment
        }
    }
}
