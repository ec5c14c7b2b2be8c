/*
 * Shows the wheels form with three clickable fields for count, radius and discs, plus an OK menu
 * item, and forwards every click to WheelsController. It gets its component from a
 * WheelsViewModel, binds itself to it and takes its presenter from it; the presenter then calls
 * the setters that fill the fields and switch between progress and content.
 */
package com.zalmefen.editTaskImpl.pages.wheels.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import app.registration4.EditTaskLayouts
import app.registration4.LayoutIds
import app.registration4.ViewIds
import ui.binding.ScrollFieldsBinding
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsRequest
import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsController
import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsPresenter
import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsView
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class WheelsFragment : BaseFragment(), WheelsView {

    @Inject
    override lateinit var controller: WheelsController
    override lateinit var lifecycleDelegate: WheelsPresenter

    private var request by argumentDelegate<WheelsRequest>()
    private val binding by viewBindingDelegate(ScrollFieldsBinding::bind)

    /**
     * ViewModelProvider returns the same WheelsViewModel for this fragment across recreation, so
     * the component is built once and the request argument only matters the first time.
     */
    private fun initViewModel() {
        val wheelsComponent = ViewModelProvider(
            this,
            WheelsViewModel.viewModelFactory(
                request = request
            )
        )[WheelsViewModel::class.java].getController()

        wheelsComponent.bind(this)

        lifecycleDelegate = wheelsComponent.getPresentationController().createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so lifecycleDelegate is assigned before the base class's
        // onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the OK item is not shown.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(LayoutIds.ID_LAYOUT, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(EditTaskLayouts.wheelsFragment, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the OK item is consumed; returning false lets other handlers process the remaining
        // items.
        if (item.itemId == ViewIds.okItem) {
            controller.onOkClick()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstField.setOnClickListener { onFirstFieldClicked(it) }
        binding.secondField.setOnClickListener { onSecondFieldClicked(it) }
        binding.thirdField.setOnClickListener { onThirdFieldClicked(it) }
    }

    override fun setCountText(text: String) {
        binding.firstField.setText(text)
    }

    override fun setRadiusText(text: String) {
        binding.secondField.setText(text)
    }

    override fun setDiscsText(text: String) {
        binding.thirdField.setText(text)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.frameContainer.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.scrollView.setVisible(isVisible)
    }

    private fun onFirstFieldClicked(v: View?) = controller.onCountClick()
    private fun onSecondFieldClicked(v: View?) = controller.onRadiusClick()
    private fun onThirdFieldClicked(v: View?) = controller.onDiscsClick()

    companion object {

        // Sets request through the argument delegate; WheelsActivity uses this to create the
        // fragment.
        fun newInstance(request: WheelsRequest): WheelsFragment {
            return WheelsFragment().apply {
                this.request = request
            }
        }
    }
}
