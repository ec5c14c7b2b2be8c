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
import com.zalmefen.editTaskImpl.databinding.EditTaskGarvaRiaFragmentBinding
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaRequest
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaController
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenter
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaView
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class GarvaRiaFragment : BaseFragment(), GarvaRiaView {
    private var request: GarvaRiaRequest by argumentDelegate()
    private val binding: EditTaskGarvaRiaFragmentBinding by viewBindingDelegate(EditTaskGarvaRiaFragmentBinding::bind)

    @Inject
    override lateinit var controller: GarvaRiaController

    override lateinit var presenter: GarvaRiaPresenter

    /**
     * The ViewModel outlives configuration changes, so the same component is reused, while
     * injection and presenter creation repeat for each new fragment instance.
     */
    private fun initPresenter() {
        val comp = ViewModelProvider(this, GarvaRiaViewModel.createFactory(request)).get(GarvaRiaViewModel::class.java).controller
        // Fills the @Inject controller field.
        comp.inject(this)
        // The presenter is bound to this fragment instance as its view.
        presenter = comp.controller.create(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            fieldIconDisclosure.setOnClickListener {
                controller.onWeightClick()
            }

            titleSwitch.setOnCheckedChangeListener {
                controller.onSizesCheckChanged(it)
            }

            // Each number field reports its current value, read back from the field itself, to the
            // controller.
            secondNumberField.setOnNumberChangedListener {
                controller.onLengthChanged(binding.secondNumberField.getNumberDouble())
            }

            amountField.setOnNumberChangedListener {
                controller.onWidthChanged(binding.amountField.getNumberDouble())
            }

            firstNumberField.setOnNumberChangedListener {
                controller.onHeightChanged(binding.firstNumberField.getNumberDouble())
            }

            subtitleSwitch.setOnCheckedChangeListener {
                controller.onLoadUnloadChanged(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the lateinit controller and presenter are already set
        // when the base onCreate runs. Reading either one unset throws.
        initPresenter()
        super.onCreate(savedInstanceState)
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

    /**
     * Only ACTION_OK is consumed. Returning false lets other items follow the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.ACTION_OK) {
            controller.onOkClick()
            return true
        }

        return false
    }

    override fun setDescription(title: String) = binding.titleSwitch.setTitle(title)

    override fun setNeedLoadUnload(isChecked: Boolean) = binding.titleSwitch.setChecked(isChecked)

    override fun setWeightText(text: String) = binding.fieldIconDisclosure.setText(text)

    override fun setProgressVisible(isVisible: Boolean) = setVisible(binding.headerContainer, isVisible)

    override fun setContentVisible(isVisible: Boolean) = setVisible(binding.scrollContainer, isVisible)

    override fun setHeight(height: Double?) = binding.firstNumberField.setNumberDouble(height)

    override fun setLength(length: Double?) = binding.secondNumberField.setNumberDouble(length)

    override fun setWidth(width: Double?) = binding.amountField.setNumberDouble(width)

    override fun setWidthVisible(isVisible: Boolean) = setVisible(binding.footerContainer, isVisible)

    override fun setHeightVisible(isVisible: Boolean) = setVisible(binding.subtitleSwitch, isVisible)

    override fun setHeader(title: String) = binding.subtitleSwitch.setTitle(title)

    override fun setSubtitle(subtitle: String) = binding.subtitleSwitch.setSubtitle(subtitle)

    override fun setLoadUnloadChecked(isChecked: Boolean) = binding.subtitleSwitch.setChecked(isChecked)

    companion object GarvaRiaFragmentFactory {

        // The request is stored through argumentDelegate, so it is available again after the
        // fragment is recreated.
        fun newInstance(request: GarvaRiaRequest) =
            GarvaRiaFragment().also { it.request = request }
    }
}
