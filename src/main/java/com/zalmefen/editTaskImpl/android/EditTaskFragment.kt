/*
 * Shows the task-editing form and implements EditTaskView. In onCreate, before the base onCreate
 * runs, it gets a DI component from EditTaskViewModel, injects itself and creates the presenter.
 * Input from every field is forwarded to EditTaskController. The setter methods write incoming
 * values straight into the bound views. A child fragment chosen by the request's category is
 * placed into frameThird. The request must be set through newInstance before the fragment is used,
 * because initPresenter and the category lookup both read it.
 */
package com.zalmefen.editTaskImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.R
import com.zalmefen.editTaskImpl.databinding.EditTaskFragmentBinding
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.android.TelnoRioFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.android.CourierAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.design.android.DesignAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.house.android.HouseAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.android.RenewAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.android.TeachingAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.android.TruckingAdditionalControlsFragment
import com.zalmefen.editTaskImpl.presentation.EditTaskController
import com.zalmefen.editTaskImpl.presentation.EditTaskPresenter
import com.zalmefen.editTaskImpl.presentation.EditTaskView
import com.zalmefen.types.CategoryType
import com.zalmefen.utils.KeyboardUtils
import com.zalmefen.utils.setCheckedSilently
import com.zalmefen.utils.setVisible
import app.di.editTask.ParentComponent
import app.ui.field.attachMultilineWatcher
import app.ui.field.attachTextWatcher
import app.base.BaseFragment

class EditTaskFragment : BaseFragment(), EditTaskView {

    /**
     * Set once in newInstance. Read in initPresenter, which builds the view model, and in
     * createAdditionalControlsFragment.
     */
    private var request: EditTaskRequest by argumentDelegate()
    /**
     * Used only from onViewCreated and the view setters, so those setters assume the view already
     * exists.
     */
    private val binding: EditTaskFragmentBinding by viewBindingDelegate(EditTaskFragmentBinding::bind)
    /**
     * Every input listener wired in onViewCreated forwards to this controller.
     */
    override lateinit var controller: EditTaskController
    /**
     * Assigned in initPresenter from the component's presenter factory, with this fragment as the
     * view.
     */
    override lateinit var lifecycleDelegate: EditTaskPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so component and lifecycleDelegate are set before the base
        // class, which declares lifecycleDelegate, starts its own onCreate.
        initPresenter()
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.edit_task_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focusing the header hides any keyboard that a text field left open.
        binding.headerLayout.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) KeyboardUtils.hideKeyboardFromView(v)
        }
        binding.inputField.attachTextWatcher { text -> controller.onTaskNameChanged(text) }
        binding.notesField.attachMultilineWatcher { controller.onTaskDescriptionChanged(it) }
        // Fires on every checked change, whether it comes from a tap or from code.
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            controller.onPrivateInfoCheckChanged(isChecked)
        }
        // CompoundButton toggles before calling the click listener, so isChecked here is already
        // the new value.
        binding.enableSwitch.setOnClickListener {
            if (binding.enableSwitch.isChecked) {
                // Only switching on by a tap moves focus and the keyboard into descriptionField.
                // Switching off does nothing more.
                KeyboardUtils.requestFocusAndShowKeyboard(binding.descriptionField)
            }
        }
        binding.descriptionField.attachMultilineWatcher { controller.onPrivateInfoChanged(it) }
        binding.singleSelect.onSelectedItemChangedListener = { controller.onLocationSelectedItemChanged(it) }
        binding.singleSelect.onMoreClickListener = { controller.onLocationMoreClick() }
        binding.firstField.setOnClickListener { controller.onAddressesClick() }
        binding.thirdField.setOnClickListener { controller.onPeriodClick() }
        binding.bottomLayout.setOnClickListener { controller.onPriceClick() }
        binding.fifthField.setOnClickListener { controller.onPhotosClick() }
        binding.fourthField.setOnClickListener { controller.onPhoneClick() }
        binding.sixthField.setOnClickListener { controller.onBeldeTecClick() }
        binding.mainButton.onMainButtonClickListener = { controller.onMainButtonClick() }
        binding.mainButton.onHtmlLinkClickListener = { controller.openUrl(it) }
        // The child fragment is attached after all listeners are in place.
        attachAdditionalControls()
    }

    override fun setName(name: String) {
        binding.inputField.setText(name)
    }

    override fun setPhotosText(text: String) {
        binding.fifthField.setText(text)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.secondFrame.setVisible(isVisible)
    }

    override fun setLoading(isVisible: Boolean) {
        binding.footerFrame.setVisible(isVisible)
    }

    /**
     * Writes into counterText. The counter setter below writes into titleText.
     */
    override fun setPaymentLabel(text: CharSequence) {
        binding.counterText.text = text
    }

    /**
     * titleText is also the view that setCounterVisible shows or hides.
     */
    override fun setCounterText(text: String) {
        binding.titleText.text = text
    }

    override fun setLocationItems(items: List<ButtonWithItem.Item>) {
        binding.singleSelect.setViews(items)
    }

    /**
     * Toggles descriptionField, the same field that setPrivateInfo fills and that the switch tap
     * focuses.
     */
    override fun setRequirementVisible(isVisible: Boolean) {
        binding.descriptionField.setVisible(isVisible)
    }

    override fun setPrivateInfo(privateInfo: String) {
        binding.descriptionField.setText(privateInfo)
    }

    override fun setPhoneNumber(phoneNumber: String) {
        binding.fourthField.setText(phoneNumber)
    }

    /**
     * thirdField takes the price text and, through setScheduleTitle, the schedule title. Its click
     * goes to onPeriodClick, while bottomLayout's click goes to onPriceClick.
     */
    override fun setPriceText(text: String) {
        binding.thirdField.setText(text)
    }

    override fun setStatusBadge(text: String) {
        binding.sixthField.setText(text)
    }

    override fun setAddressText(text: String) {
        binding.firstField.setText(text)
    }

    override fun setScheduleTitle(title: String) {
        binding.thirdField.titleText = title
    }

    /**
     * Shows or hides only the address field. Its text and title have their own setters.
     */
    override fun setAddressVisible(isVisible: Boolean) {
        binding.firstField.setVisible(isVisible)
    }
    override fun setAddressTitle(title: String) {
        binding.firstField.titleText = title
    }

    override fun setDescription(description: String) {
        binding.notesField.setText(description)
    }

    override fun setCounterVisible(isVisible: Boolean) {
        binding.titleText.setVisible(isVisible)
    }

    override fun setLocationTitle(title: String) {
        binding.singleSelect.setTitle(title)
    }

    /**
     * Uses setCheckedSilently rather than setting isChecked directly.
     */
    override fun setCheckedState(isChecked: Boolean) {
        binding.enableSwitch.setCheckedSilently(isChecked)
    }

    override fun setSelectedLocation(itemId: Int) {
        binding.singleSelect.setSelectedItemId(itemId)
    }

    override fun setLocationControlVisible(isVisible: Boolean) {
        binding.singleSelect.setVisible(isVisible)
    }

    /**
     * Only the divider is affected. The location control itself is switched by
     * setLocationControlVisible.
     */
    override fun setLocationSectionVisible(isVisible: Boolean) {
        binding.divider.setVisible(isVisible)
    }

    /**
     * Writes the host activity's title, which EditTaskActivity set to blank in setupToolbar.
     */
    override fun setTitle2(title: String) {
        requireActivity().title = title
    }

    private fun attachAdditionalControls() {
        val fragmentId = R.id.frameThird
        // Дочерний фрагмент добавляется, только если он ещё не восстановлен менеджером фрагментов
        if (childFragmentManager.findFragmentById(fragmentId) == null) {
            // A null result means there is no child fragment and no transaction for this category.
            createAdditionalControlsFragment()?.let<Fragment, Unit> { additionalControlsFragment ->
                childFragmentManager.beginTransaction()
                    .replace(fragmentId, additionalControlsFragment)
                    .commit()
            }
        }
    }

    private fun createAdditionalControlsFragment(): Fragment? {
        // Example: COURIER gives CourierAdditionalControlsFragment and AUTO gives
        // TelnoRioFragment. Every CategoryType not listed gives null.
        return when (CategoryType.fromCategoryId(request.categoryId)) {
            CategoryType.COURIER -> CourierAdditionalControlsFragment.newInstance()
            CategoryType.TRUCKING -> TruckingAdditionalControlsFragment.create()
            CategoryType.TEACHING -> TeachingAdditionalControlsFragment.newInstance()
            CategoryType.HOUSE -> HouseAdditionalControlsFragment.newInstance()
            CategoryType.RENEW -> RenewAdditionalControlsFragment.newInstance()
            CategoryType.AUTO -> TelnoRioFragment.create()
            CategoryType.DESIGN -> DesignAdditionalControlsFragment.createFragment()

            else -> null
        }
    }

    private fun initPresenter() {
        // ViewModelProvider returns the existing EditTaskViewModel after recreation, so the
        // component outlives the fragment. The request passed to the factory matters only when the
        // model is first created.
        val provider = ViewModelProvider(this, EditTaskViewModel.createFactory(request))
        val viewModel = provider[EditTaskViewModel::class.java]
        // Assigned before injection, because the next line calls into it.
        component = viewModel.component
        component.injectEditTaskFragment(this)
        lifecycleDelegate = component.getEditTaskPresenter().create(this)
    }

    /**
     * Public and set only in initPresenter. Reading it before onCreate throws.
     */
    lateinit var component: ParentComponent

    companion object {

        /**
         * The request is set right after the no-argument constructor, the same constructor the
         * framework uses when it recreates the fragment.
         */
        fun newInstance(request: EditTaskRequest): EditTaskFragment {
            val fragment = EditTaskFragment()
            fragment.request = request
            return fragment
        }
    }
}
