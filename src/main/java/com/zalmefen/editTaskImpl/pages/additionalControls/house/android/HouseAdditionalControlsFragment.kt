/*
 * Shows the house-specific extra controls of the edit-task screen: three tap fields, one
 * multi-select and two single-selects. In onCreate it takes the parent EditTaskFragment's
 * component and gets or builds a retained HouseAdditionalControlsViewModel. It injects the
 * controller from that ViewModel's component and stores the presenter that the component creates
 * for this view as lifecycleDelegate. Taps and selection changes on the widgets go to the
 * controller, and the HouseAdditionalControlsView setters write text, visibility, items and
 * selected ids back into the bound widgets. Listeners are attached in onViewCreated, once the
 * inflated view exists.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.house.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.editTaskImpl.R
import com.zalmefen.editTaskImpl.android.EditTaskFragment
import com.zalmefen.editTaskImpl.databinding.EditTaskHouseControlsFragmentBinding
import com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsView
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class HouseAdditionalControlsFragment : BaseFragment(), HouseAdditionalControlsView {

    /**
     * Not injected: initViewModel assigns it from the component's presenter factory, so it is only
     * set once onCreate has begun.
     */
    override lateinit var lifecycleDelegate: HouseAdditionalControlsPresenter

    @Inject
    override lateinit var controller: HouseAdditionalControlsController

    /**
     * The delegate binds the layout inflated in onCreateView with
     * EditTaskHouseControlsFragmentBinding.bind, and every binding read goes through it.
     */
    private val bindingDelegate = viewBindingDelegate(EditTaskHouseControlsFragmentBinding::bind)
    private val binding: EditTaskHouseControlsFragmentBinding by bindingDelegate

    companion object {
        fun newInstance() = HouseAdditionalControlsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and lifecycleDelegate are both assigned by
        // the time BaseFragment.onCreate executes; swapping the order would leave them
        // uninitialised during that call.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    private fun initViewModel() {
        // Requires the parent fragment to be an EditTaskFragment; with any other parent, or none,
        // this cast throws.
        val parentComponent = (parentFragment as EditTaskFragment).component
        // The provider is keyed to this fragment, so after a configuration change it returns the
        // existing ViewModel and the factory and parent component are not used again.
        val vm = ViewModelProvider(this, HouseAdditionalControlsViewModel.createFactory(parentComponent)).get(HouseAdditionalControlsViewModel::class.java)
        // The component is lazy in the ViewModel, so each recreated fragment is injected from the
        // same component instance.
        val component = vm.component.apply {
            injectFragment(this@HouseAdditionalControlsFragment)
        }
        // Called on every onCreate with the current fragment, so the presenter factory is always
        // given the live instance rather than a destroyed predecessor.
        lifecycleDelegate = component.getPresenter().create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.edit_task_house_controls_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Widget-to-meaning mapping: firstField is lodging, secondField periodicity, thirdField
        // windows, multiSelect additional services, firstSelect object of destruction and
        // secondSelect place of destruction.
        binding.firstField.setOnClickListener { controller.onLodgingClick() }
        binding.secondField.setOnClickListener { controller.onPeriodicityClick() }
        binding.multiSelect.onMoreClickListener = { controller.onServicesMoreClick() }
        binding.multiSelect.onSelectedItemsChangedListener = { controller.onServicesSelectionChanged(it) }
        binding.thirdField.setOnClickListener { controller.onWindowsClick() }
        // The selected item's value is converted with toInt before it reaches the controller,
        // which takes Int ids.
        binding.firstSelect.onSelectedItemChangedListener = { controller.onObjectOfDestructionChanged(it.toInt()) }
        binding.firstSelect.onMoreClickListener = { controller.onObjectOfDestructionMoreClick() }
        binding.secondSelect.onSelectedItemChangedListener = { controller.onPlaceOfDestructionChanged(it.toInt()) }
        binding.secondSelect.onMoreClickListener = { controller.onPlaceOfDestructionMoreClick() }
    }

    /**
     * A null text is shown as an empty string; the periodicity and windows setters handle null the
     * same way.
     */
    override fun setLodgingTypeText(text: String?) {
        binding.firstField.setTextIfChanged(text.orEmpty())
    }

    override fun setLodgingTypeVisible(isVisible: Boolean) {
        binding.firstField.setVisible(isVisible)
    }

    override fun setPeriodicityText(text: String?) {
        binding.secondField.setTextIfChanged(text.orEmpty())
    }

    override fun setPeriodicityVisible(isVisible: Boolean) {
        binding.secondField.setVisible(isVisible)
    }

    override fun setAdditionalServicesTitle(title: String) {
        binding.multiSelect.setTitle(title)
    }

    override fun setAdditionalServicesVisible(isVisible: Boolean) {
        binding.multiSelect.setVisible(isVisible)
    }

    override fun setAdditionalServicesSelectedIds(itemsIds: List<Int>) {
        binding.multiSelect.setSelectedItemsIds(itemsIds)
    }

    override fun setAdditionalServicesItems(items: List<ButtonWithItem.Item>) {
        binding.multiSelect.setViews(items)
    }

    override fun setWindowsText(text: String?) {
        binding.thirdField.setTextIfChanged(text.orEmpty())
    }

    override fun setWindowsVisible(isVisible: Boolean) {
        binding.thirdField.setVisible(isVisible)
    }

    override fun setObjectOfDestructionTitle(title: String) {
        binding.firstSelect.setTitle(title)
    }

    override fun setObjectOfDestructionVisible(isVisible: Boolean) {
        binding.firstSelect.setVisible(isVisible)
    }

    override fun setObjectOfDestructionItems(items: List<ButtonWithItem.Item>) {
        binding.firstSelect.setViews(items)
    }

    override fun setObjectOfDestructionSelectedId(id: Int) {
        binding.firstSelect.setSelectedItemId(id)
    }

    override fun setPlaceOfDestructionTitle(title: String) {
        binding.secondSelect.setTitle(title)
    }

    override fun setPlaceOfDestructionVisible(isVisible: Boolean) {
        binding.secondSelect.setVisible(isVisible)
    }

    override fun setPlaceOfDestructionItems(items: List<ButtonWithItem.Item>) {
        binding.secondSelect.setViews(items)
    }

    override fun setPlaceOfDestructionSelectedId(id: Int) {
        binding.secondSelect.setSelectedItemId(id)
    }

}
