/*
 * Shows the extra trucking controls of the task editor: a passenger-count row, a cargo-parameters
 * row and a checkable row for the documents option. On creation it gets its dependency component
 * from a retained view model, built from the parent EditTaskFragment's component, then injects the
 * controller and creates the lifecycle delegate. Clicks and checks on the rows go to the
 * controller, and the View setters let the presentation side change the rows' text, checked state
 * and visibility.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.trucking.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.R
import com.zalmefen.editTaskImpl.android.EditTaskFragment
import com.zalmefen.editTaskImpl.databinding.EditTaskTruckingControlsFragmentBinding
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsBinder
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsView
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class TruckingAdditionalControlsFragment : BaseFragment(), TruckingAdditionalControlsView {

    private val binding by viewBindingDelegate(EditTaskTruckingControlsFragmentBinding::bind)

    override lateinit var lifecycleDelegate: TruckingAdditionalControlsBinder

    @Inject
    override lateinit var controller: TruckingAdditionalControlsController

    companion object TruckingFragmentFactory {
        fun create(): TruckingAdditionalControlsFragment {
            return TruckingAdditionalControlsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and lifecycleDelegate are already set when
        // the base class's onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    private fun initViewModel() {
        // ViewModelProvider hands back the same view model for this fragment across configuration
        // changes, so the factory, and the component it builds, are only created the first time.
        ViewModelProvider(
            this,
            TruckingControlsViewModel.create((parentFragment as EditTaskFragment).component),
        ).get(TruckingControlsViewModel::class.java).component.run {
            inject(this@TruckingAdditionalControlsFragment)
            // The presenter gets this fragment as its view and becomes the lifecycle delegate.
            lifecycleDelegate = getController().createPresenter(this@TruckingAdditionalControlsFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached to the container here, because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.edit_task_trucking_controls_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set here, not in onCreateView, because the binding needs the created view;
        // each row maps to one controller callback.
        binding.secondDisclosure.setOnClickListener {
            controller.onPassengerCountClick()
        }
        binding.disclosure.setOnClickListener {
            controller.onCargoParametersClick()
        }
        binding.subtitle.setOnCheckedChangedListener { isChecked ->
            controller.onNeedDocumentsCheckChanged(isChecked)
        }
    }

    /* TruckingAdditionalControlsView */

    override fun setTitle(title: String) = with(binding) {
        subtitle.setTitle(title)
    }

    override fun setSubtitle(subtitle: String) = with(binding) {
        // "this." is needed because the parameter shadows the subtitle view.
        this.subtitle.setSubtitle(subtitle)
    }

    override fun setDetails(text: String) = with(binding) {
        disclosure.text = text
    }

    override fun setCargoWeightVisible(isVisible: Boolean) = with(binding) {
        disclosure.setVisible(isVisible)
    }

    override fun setPassengerCountText(text: String?) = with(binding) {
        // A null text is shown as empty text.
        secondDisclosure.setTextIfChanged(text.orEmpty())
    }

    override fun setPassengerCountVisible(isVisible: Boolean) = with(binding) {
        secondDisclosure.setVisible(isVisible)
    }

    override fun setReceiptChecked(isChecked: Boolean) = with(binding) {
        // The same subtitle row holds the title, the subtitle and the checked state of the
        // documents option.
        subtitle.setChecked(isChecked)
    }

    override fun setReceiptVisible(isVisible: Boolean) = with(binding) {
        subtitle.setVisible(isVisible)
    }
}
