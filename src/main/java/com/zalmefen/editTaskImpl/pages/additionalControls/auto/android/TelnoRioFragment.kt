/*
 * Hosts the auto controls page of task editing: four fields whose clicks and mileage edits are
 * forwarded to the injected controller, plus setters the presentation layer calls to show, hide
 * and fill those fields. On creation it gets a ViewModel scoped to this fragment and built from
 * the parent EditTaskFragment's component. That ViewModel's component injects the controller and
 * creates the presenter, which is then exposed as the lifecycle delegate. Views are reached
 * through a binding delegate over the inflated layout, so setters are meant for use while the view
 * exists.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.auto.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.R
import com.zalmefen.editTaskImpl.android.EditTaskFragment
import com.zalmefen.editTaskImpl.databinding.EditTaskAutoControlsFragmentBinding
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioController
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioView
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible

class TelnoRioFragment : BaseFragment(),
        TelnoRioView {

    companion object {

        fun create(): TelnoRioFragment {
            return TelnoRioFragment()
        }
    }

    /**
     * Assigned by vm.component.inject(this) in initComponent; reading it earlier throws.
     */
    override lateinit var controller: TelnoRioController

    private lateinit var router: TelnoRioPresenter

    private val binding by viewBindingDelegate(EditTaskAutoControlsFragmentBinding::bind)

    /**
     * Returns the presenter set through setRouter, so it is only valid after initComponent has
     * run.
     */
    override val lifecycleDelegate: TelnoRioPresenter
        get() = router

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so controller and router are assigned before the base class's
        // onCreate executes.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.edit_task_auto_controls_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            thirdField.setOnClickListener {
                controller.onYourCarClick()
            }
            // Receives each new mileage value from the number field and passes it unchanged to the
            // controller.
            numberField.onNumberChangedListener = {
                controller.onMileageChanged(it)
            }
            firstField.setOnClickListener {
                controller.onMaintenanceClick()
            }
            secondField.setOnClickListener {
                controller.onWheelsClick()
            }
        }
    }

    override fun setAutoVisible(isVisible: Boolean) {
        binding.thirdField.setVisible(isVisible)
    }

    override fun setAutoText(text: String?) {
        // A null text is shown as an empty string rather than skipped.
        binding.thirdField.setTextIfChanged(text.orEmpty())
    }

    override fun setMileageVisible(isVisible: Boolean) {
        binding.numberField.setVisible(isVisible)
    }

    override fun setMileage(mileage: Int?) {
        // Null is passed straight through to the field, unlike the text setters, which map null to
        // empty.
        binding.numberField.number = mileage
    }

    override fun setMaintenanceVisible(isVisible: Boolean) {
        binding.firstField.setVisible(isVisible)
    }

    override fun setMaintenanceText(needMaintenance: String?) {
        binding.firstField.setTextIfChanged(needMaintenance.orEmpty())
    }

    override fun setWheelVisible(isVisible: Boolean) {
        binding.secondField.setVisible(isVisible)
    }

    override fun setWheelText(text: String?) {
        binding.secondField.setTextIfChanged(text.orEmpty())
    }

    private fun initComponent() {
        // ViewModelProvider keeps the same ViewModel for this fragment across recreation, so the
        // component and its job outlive a configuration change; the cast throws if the parent is
        // absent or is not an EditTaskFragment.
        val vm = ViewModelProvider(
            this,
            TelnoRioViewModel.createProviderFactory(
                parentComponent = (parentFragment as EditTaskFragment).component,
            )
        ).get(TelnoRioViewModel::class.java)
        vm.component.inject(this)
        // The presenter factory receives this fragment as its view, which links the presenter to
        // the TelnoRioView setters above.
        setRouter(vm.component.getPresentationFactory().create(this))
    }

    fun setRouter(value: TelnoRioPresenter) {
        router = value
    }
}
