/*
 * Implements the cargo parameters view as a thin relay between the bound widgets and the
 * presentation layer. Number fields, switches and disclosure rows forward user edits to the
 * injected controller. The presenter pushes values, titles and visibility back through the setter
 * methods. During onCreate the fragment obtains a CargoParametersViewModel for its request; that
 * ViewModel's component injects the controller and builds the presenter. This has to finish before
 * the base class's onCreate runs and before any listener fires.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.registration4.EditTaskLayouts
import app.registration4.LayoutIds
import app.registration4.ViewIds
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.databinding.EditTaskCargoParametersFragmentBinding
import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersRequest
import com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersController
import com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersPresenter
import com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersView
import com.zalmefen.utils.setVisible

class CargoParametersFragment : BaseFragment(), CargoParametersView {

    /**
     * Assigned only in newInstance and read in setupViewModel, so a fragment created without
     * newInstance has no request when onCreate runs.
     */
    private var request: CargoParametersRequest by argumentDelegate()
    /**
     * Both lateinit properties are filled in setupViewModel; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var controller: CargoParametersController
    override lateinit var lifecycleDelegate: CargoParametersPresenter

    /**
     * Bound from the fragment's view, so it is only usable between onCreateView and view
     * destruction; this is why listeners are attached in onViewCreated.
     */
    private val binding: EditTaskCargoParametersFragmentBinding by viewBindingDelegate { view ->
        EditTaskCargoParametersFragmentBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and lifecycleDelegate are already assigned
        // when BaseFragment's onCreate executes.
        setupViewModel()
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    private fun setupViewModel() {
        // The provider returns the existing ViewModel for this fragment after a configuration
        // change, so the factory and its request are only used the first time.
        val viewModel = ViewModelProvider(
            this,
            CargoParametersViewModel.Factory.createFactory(request)
        )[CargoParametersViewModel::class.java]

        // controller is never assigned directly in this class; its value comes from this
        // injection.
        viewModel.component.inject(this)

        // A new presenter is created for each fragment instance with this fragment as its view,
        // while the component itself lives as long as the ViewModel.
        this.lifecycleDelegate = viewModel.component.getViewFactory().create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the FragmentManager attaches the returned view to the
        // container itself.
        return inflater.inflate(
            /* resource = */ EditTaskLayouts.CARGO_PARAMETERS_FRAGMENT,
            /* root = */ container,
            /* attachToRoot = */ false
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(LayoutIds.ID_LAYOUT, menu)
    }

    /**
     * Only the OK action is consumed; returning false for anything else lets the activity handle
     * other items, such as home navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        ViewIds.ID_ACTION_OK -> {
            controller.onOkClick()
            true
        }
        else -> {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback ignores its argument and re-reads numberDouble, so the controller receives
        // the field's current value as a nullable Double.
        binding.thirdNumberField.onNumberChangedListener = {
            controller.onWeightChanged(
                text = binding.thirdNumberField.numberDouble
            )
        }
        binding.secondSwitch.setOnCheckedChangedListener {
            controller.onSizesCheckChanges(checked = it)
        }
        binding.fourthNumberField.onNumberChangedListener = {
            controller.onWidthChanged(text = binding.fourthNumberField.numberDouble)
        }
        binding.firstNumberField.onNumberChangedListener = {
            controller.onHeightChanged(text = binding.firstNumberField.numberDouble)
        }
        binding.secondNumberField.onNumberChangedListener = {
            controller.onLengthChanged(text = binding.secondNumberField.numberDouble)
        }
        binding.firstSwitch.setOnCheckedChangedListener {
            controller.onNeedLoadUnloadCheckChanges(checked = it)
        }
        binding.firstDisclosure.setOnClickListener {
            controller.onLoadFloorClick()
        }
        binding.secondDisclosure.setOnClickListener {
            controller.onLoadLiftClick()
        }
        binding.thirdDisclosure.setOnClickListener {
            controller.onUnloadFloorClick()
        }
        binding.fourthDisclosure.setOnClickListener {
            controller.onUnloadLiftClick()
        }
    }

    /**
     * Each setter maps one CargoParametersView call onto one bound widget, and the fragment keeps
     * no copy of the value.
     */
    override fun setHeight(height: Double?) {
        binding.firstNumberField.numberDouble = height
    }

    override fun setLoadFloorVisible(isVisible: Boolean) {
        binding.firstLayout.setVisible(isVisible)
    }

    override fun setLoadUnloadTitle(title: String) {
        binding.firstSwitch.setTitle(title)
    }

    override fun setWeight(weight: Double?) {
        binding.thirdNumberField.numberDouble = weight
    }

    override fun setWeightTitle(title: String) {
        binding.secondSwitch.setTitle(title)
    }

    override fun setWidth(width: Double?) {
        binding.fourthNumberField.numberDouble = width
    }

    override fun setLoadSectionVisible(isVisible: Boolean) {
        binding.secondLayout.setVisible(isVisible)
    }

    override fun setUnloadFloorText(text: String) {
        binding.thirdDisclosure.setText(text)
    }

    override fun setUnloadSectionVisible(isVisible: Boolean) {
        binding.fourthLayout.setVisible(isVisible)
    }

    override fun setLoadUnloadVisible(isVisible: Boolean) {
        binding.firstSwitch.setVisible(isVisible)
    }

    override fun setNeedLoadUnloadChecked(isChecked: Boolean) {
        binding.secondSwitch.setChecked(isChecked)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.switchLayout.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.scrollView.setVisible(isVisible)
    }

    override fun setLoadFloorText(text: String) {
        binding.firstDisclosure.setText(text)
    }

    override fun setLoadLiftText(text: String) {
        binding.secondDisclosure.setText(text)
    }

    override fun setNeedLoadUnloadVisible(isVisible: Boolean) {
        binding.thirdLayout.setVisible(isVisible)
    }

    override fun setLoadChecked(isChecked: Boolean) {
        binding.firstSwitch.setChecked(isChecked)
    }

    override fun setUnloadLiftText(text: String) {
        binding.fourthDisclosure.setText(text)
    }

    override fun setLength(length: Double?) {
        binding.secondNumberField.numberDouble = length
    }

    companion object {

        fun newInstance(request: CargoParametersRequest): CargoParametersFragment {
            // The request is assigned inside apply, before the fragment is handed to the
            // FragmentManager.
            return CargoParametersFragment().apply {
                this.request = request
            }
        }
    }
}
