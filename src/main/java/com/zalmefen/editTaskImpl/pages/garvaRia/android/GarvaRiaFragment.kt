/*
 * Screen fragment that implements GarvaRiaView. In onCreate it gets the GarvaRiaViewModel for this
 * fragment, takes its Dagger component, injects controller and builds the presenter. onViewCreated
 * forwards every widget change to the controller, and the presenter pushes state back through the
 * setter overrides. The OK menu item calls controller.onOkClick.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.android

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
import ui.binding.EditTaskSettingsBinding
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaRequest
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaController
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenter
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaView
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class GarvaRiaFragment : BaseFragment(), GarvaRiaView {
    /**
     * Assigned only in newInstance, and read by initPresenter to build the view model factory.
     */
    private var request: GarvaRiaRequest by argumentDelegate()
    private val binding: EditTaskSettingsBinding by viewBindingDelegate(EditTaskSettingsBinding::bind)

    @Inject
    override lateinit var controller: GarvaRiaController

    /**
     * Assigned in initPresenter with the presenter that the component's controller creates for
     * this fragment.
     */
    override lateinit var lifecycleDelegate: GarvaRiaPresenter

    private fun initPresenter() {
        // ViewModelProvider returns the same GarvaRiaViewModel for this fragment across
        // recreation, so the component is reused. The request given to the factory only matters
        // when the view model is first created.
        val comp = ViewModelProvider(this, GarvaRiaViewModel.createFactory(request)).get(GarvaRiaViewModel::class.java).controller
        comp.inject(this)
        lifecycleDelegate = comp.getController().create(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            fieldIconDisclosure.setOnClickListener {
                controller.onWeightClick()
            }

            // The checked state of titleSwitch goes to onSizesCheckChanges, and the presenter sets
            // that state back through setNeedLoadUnload.
            titleSwitch.setOnCheckedChangedListener {
                controller.onSizesCheckChanges(it)
            }

            // The mapping is: secondNumberField holds length, amountField holds width and
            // firstNumberField holds height, matching setLength, setWidth and setHeight below.
            // Each listener reads numberDouble from the binding when it fires.
            secondNumberField.onNumberChangedListener = {
                controller.onLengthChanged(binding.secondNumberField.numberDouble)
            }

            amountField.onNumberChangedListener = {
                controller.onWidthChanged(binding.amountField.numberDouble)
            }

            firstNumberField.onNumberChangedListener = {
                controller.onHeightChanged(binding.firstNumberField.numberDouble)
            }

            // subtitleSwitch reports to onLoadUnloadChanged, and the presenter drives it through
            // setHeader, setSubtitle, setLoadUnloadChecked and setHeightVisible.
            subtitleSwitch.setOnCheckedChangedListener {
                controller.onLoadUnloadChanged(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and lifecycleDelegate are already assigned
        // when BaseFragment.onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the OK action would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(LayoutIds.ID_LAYOUT, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(EditTaskLayouts.PARCEL_PARAMETERS_FRAGMENT, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only ACTION_OK is handled here. Returning false leaves every other item to other
        // handlers.
        if (item.itemId == ViewIds.ACTION_OK) {
            controller.onOkClick()
            return true
        }

        return false
    }

    override fun setDescription(title: String) = binding.titleSwitch.setTitle(title)

    override fun setNeedLoadUnload(isChecked: Boolean) = binding.titleSwitch.setChecked(isChecked)

    override fun setWeightText(text: String) = binding.fieldIconDisclosure.setText(text)

    /**
     * Progress is shown by toggling headerContainer, and content by toggling scrollContainer.
     */
    override fun setProgressVisible(isVisible: Boolean) = binding.headerContainer.setVisible(isVisible)

    override fun setContentVisible(isVisible: Boolean) = binding.scrollContainer.setVisible(isVisible)

    override fun setHeight(height: Double?) { binding.firstNumberField.numberDouble = height }

    override fun setLength(length: Double?) { binding.secondNumberField.numberDouble = length }

    override fun setWidth(width: Double?) { binding.amountField.numberDouble = width }

    override fun setWidthVisible(isVisible: Boolean) = binding.footerContainer.setVisible(isVisible)

    override fun setHeightVisible(isVisible: Boolean) = binding.subtitleSwitch.setVisible(isVisible)

    override fun setHeader(title: String) = binding.subtitleSwitch.setTitle(title)

    override fun setSubtitle(subtitle: String) = binding.subtitleSwitch.setSubtitle(subtitle)

    override fun setLoadUnloadChecked(isChecked: Boolean) = binding.subtitleSwitch.setChecked(isChecked)

    companion object GarvaRiaFragmentFactory {

        fun newInstance(request: GarvaRiaRequest) =
            GarvaRiaFragment().also { it.request = request }
    }
}
