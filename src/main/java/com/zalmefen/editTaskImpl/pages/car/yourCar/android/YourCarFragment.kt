/*
 * Shows the your-car form, forwards its taps to a controller and lets a presenter drive what the
 * form shows. onCreate first obtains a YourCarViewModel scoped to this fragment, whose component
 * injects the controller and builds the presenter for this view, so both exist before the later
 * lifecycle callbacks. The presenter calls the YourCarView setters, and each setter maps a row
 * name onto a concrete field. The close menu item and every back press both report to
 * controller.onOkClick.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.R
import com.zalmefen.editTaskImpl.databinding.EditTaskYourCarFragmentBinding
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.presentation.YourCarController
import com.zalmefen.editTaskImpl.pages.car.yourCar.presentation.YourCarPresenter
import com.zalmefen.editTaskImpl.pages.car.yourCar.presentation.YourCarView
import com.zalmefen.utils.setVisible

class YourCarFragment : BaseFragment(), YourCarView {

    /**
     * Reads presenter, so any read before setupViewModel throws
     * UninitializedPropertyAccessException.
     */
    override val lifecycleDelegate: YourCarPresenter get() = presenter
    override lateinit var controller: YourCarController

    private var request by argumentDelegate<YourCarRequest>()
    private val binding by viewBindingDelegate(EditTaskYourCarFragmentBinding::bind)
    lateinit var presenter: YourCarPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and presenter are already assigned when
        // the base class's onCreate runs; request is read from the value newInstance set.
        setupViewModel()
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun setupViewModel() {
        val component = ViewModelProvider(this, YourCarViewModel.factory(request))
            .get(YourCarViewModel::class.java)
            .component
        component.inject(this)
        presenter = component.getPresenterFactory().create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.edit_task_your_car_fragment, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clean, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Closing from the menu counts as confirming and reaches the same onOkClick as a back
            // press.
            R.id.action_close -> {
                controller.onOkClick()
                true
            }
            else -> false
        }
    }

    /**
     * Views and controller callbacks pair up as the rows below show: firstField opens the maker,
     * fourthField the year, secondField the model, and thirdField the variant.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstField.setOnClickListener(::onFirstItemClick)
        binding.fourthField.setOnClickListener(::onSecondItemClick)
        binding.secondField.setOnClickListener(::onThirdItemClick)
        binding.thirdField.setOnClickListener(::onFourthItemClick)
        // Intercepts back presses, including the activity's up arrow because it calls
        // onBackPressed, and hands them to onOkClick instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback {
            onBackPressedCallback()
        }
    }

    private fun onFirstItemClick(v: View) {
        controller.onMakerClick()
    }

    private fun onSecondItemClick(v: View) {
        controller.onYearClick()
    }

    private fun onThirdItemClick(v: View) {
        controller.onModelClick()
    }

    private fun onFourthItemClick(v: View) {
        controller.onVariantsClick()
    }

    private fun onBackPressedCallback() {
        controller.onOkClick()
    }

    /**
     * The presenter's row names don't follow the field names. The first row is fourthField (year),
     * the second is thirdField (variant), the third is secondField (model), and the header is
     * firstField (maker).
     */
    override fun setFirstRowText(text: String?) {
        binding.fourthField.text = text
    }

    override fun setSecondRowVisible(isVisible: Boolean) {
        binding.thirdField.setVisible(isVisible)
    }

    /**
     * Clears hasDisclosure together with isEnabled, so a disabled row shows no disclosure;
     * setThirdRowEnabled and setSecondRowEnabled follow the same pattern.
     */
    override fun setFirstRowEnabled(isEnabled: Boolean) {
        binding.fourthField.isEnabled = isEnabled
        binding.fourthField.hasDisclosure = isEnabled
    }

    override fun setSecondRowText(text: String?) {
        binding.thirdField.text = text
    }

    override fun setThirdRowText(text: String?) {
        binding.secondField.text = text
    }

    override fun setHeaderText(text: String?) {
        binding.firstField.text = text
    }

    override fun setThirdRowEnabled(isEnabled: Boolean) {
        binding.secondField.isEnabled = isEnabled
        binding.secondField.hasDisclosure = isEnabled
    }

    override fun setSecondRowEnabled(isEnabled: Boolean) {
        binding.thirdField.isEnabled = isEnabled
        binding.thirdField.hasDisclosure = isEnabled
    }

    /**
     * Hiding the header hides the whole scrollView, not only the maker field.
     */
    override fun setHeaderVisible(isVisible: Boolean) {
        binding.scrollView.setVisible(isVisible)
    }

    /**
     * Toggles frameContainer as a whole rather than a single field.
     */
    override fun setFourthRowVisible(isVisible: Boolean) {
        binding.frameContainer.setVisible(isVisible)
    }

    companion object {
        /**
         * Sets request before the fragment is attached, so it is available when onCreate builds
         * the view model.
         */
        fun newInstance(request: YourCarRequest) = YourCarFragment().apply { this.request = request }
    }
}
