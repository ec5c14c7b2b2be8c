/*
 * Shows the courier-specific extra fields of the edit-task screen and implements
 * CourierAdditionalControlsView so a presenter can push values into them. On creation it obtains a
 * ViewModel scoped to this fragment, built from the parent EditTaskFragment's component. The
 * object that ViewModel builds receives this fragment through injectFragment and supplies the
 * presenter kept as lifecycleDelegate. User input flows from the widget listeners set in
 * onViewCreated to the controller. The set methods carry state back from the presenter to the
 * widgets through the view binding.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.courier.android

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
import com.zalmefen.editTaskImpl.databinding.EditTaskCourierControlsFragmentBinding
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsView
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class CourierAdditionalControlsFragment :
    BaseFragment(),
    CourierAdditionalControlsView {
    /**
     * Binds lazily to the view inflated in onCreateView, so binding is only usable between
     * onViewCreated and view destruction.
     */
    private val binding by viewBindingDelegate(EditTaskCourierControlsFragmentBinding::bind)

    @Inject
    override lateinit var controller: CourierAdditionalControlsController

    /**
     * Assigned in setupViewModel with a presenter created for this fragment instance.
     */
    override lateinit var lifecycleDelegate: CourierAdditionalControlsPresenter

    /**
     * setupViewModel runs before super.onCreate so that controller and lifecycleDelegate already
     * hold values when the base class's onCreate executes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.edit_task_courier_controls_fragment, container, false)
    }

    /**
     * Each listener only forwards the new value or click to the controller. The widgets change
     * state through the set methods below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.transportView.onMoreClickListener = { controller.onMoreTransportClicked() }
        binding.transportView.onSelectedItemChangedListener = { controller.onTransportSelected(transportId = it) }
        binding.worthView.onNumberChangedListener = { controller.onParcelWorthChanged(parcelWorth = it) }
        binding.worthInfoButton.setOnClickListener { controller.showInfoDialog() }
        binding.paymentView.onMoreClickListener = { controller.onPaymentMoreClicked() }
        binding.paymentView.onSelectedItemChangedListener = { controller.onPaymentSelected(paymentMethodId = it) }
        binding.descriptionView.setOnClickListener { controller.onGarvaRiaClick() }
        binding.returnView.setOnCheckedChangedListener { controller.onNeedPassPaymentCheckChanged(needPassPayment = it) }
        binding.receiptView.setOnCheckedChangedListener { controller.onNeedDocumentsCheckChanged(needDocuments = it) }
    }

    override fun setPaymentSelection(selectedItem: Int) {
        binding.paymentView.setSelectedItemId(selectedItem)
    }

    override fun setWorth(value: Int?) {
        binding.worthView.number = value
    }

    override fun setDescription(text: String) {
        binding.descriptionView.text = text
    }

    override fun setReceiptChecked(isChecked: Boolean) {
        binding.receiptView.setChecked(isChecked)
    }

    override fun setReturnTitle(title: String) {
        binding.returnView.setTitle(title.orEmpty())
    }

    override fun setPaymentVisible(isVisible: Boolean) {
        binding.paymentView.setVisible(isVisible)
    }

    override fun setTransportSelection(selectedItem: Int) {
        binding.transportView.setSelectedItemId(selectedItem)
    }

    override fun setReceiptSubtitle(subtitle: String) {
        binding.receiptView.setSubtitle(subtitle.orEmpty())
    }

    override fun setTransportItems(items: List<ButtonWithItem.Item>) {
        binding.transportView.setViews(items)
    }

    override fun setPaymentTitle(title: String) {
        binding.paymentView.setTitle(title.orEmpty())
    }

    override fun setPaymentItems(items: List<ButtonWithItem.Item>) {
        binding.paymentView.setViews(items)
    }

    override fun setReceiptVisible(isVisible: Boolean) {
        binding.receiptView.setVisible(isVisible)
    }

    override fun setReturnSubtitle(subtitle: String) {
        binding.returnView.setSubtitle(subtitle.orEmpty())
    }

    override fun setReturnChecked(checked: Boolean) {
        binding.returnView.setChecked(checked)
    }

    override fun setDescriptionVisible(isVisible: Boolean) {
        binding.descriptionView.setVisible(isVisible)
    }

    override fun setTransportVisible(isVisible: Boolean) {
        binding.transportView.setVisible(isVisible)
    }

    override fun setReturnVisible(isVisible: Boolean) {
        binding.returnView.setVisible(isVisible)
    }

    override fun setReceiptTitle(title: String) {
        binding.receiptView.setTitle(title.orEmpty())
    }

    /**
     * Hides worthContainer rather than worthView, so everything inside that container is shown or
     * hidden together.
     */
    override fun setWorthVisible(isVisible: Boolean) {
        binding.worthContainer.setVisible(isVisible)
    }

    override fun setTransportTitle(title: String) {
        binding.transportView.setTitle(title.orEmpty())
    }

    /**
     * The ViewModel outlives configuration changes, so the lazily built object behind presenter is
     * reused. The new fragment instance is injected into it, and a fresh presenter is created, on
     * every onCreate.
     */
    private fun setupViewModel() {
        ViewModelProvider(
            owner = this,
            factory = CourierAdditionalControlsViewModel.createFactory((parentFragment as EditTaskFragment).component)
        )[CourierAdditionalControlsViewModel::class.java].run {
            presenter.injectFragment(this@CourierAdditionalControlsFragment)
            lifecycleDelegate = presenter.getPresenter().create(this@CourierAdditionalControlsFragment)
        }
    }

    /**
     * Takes no arguments, so all the fragment's data comes through the injected controller and
     * presenter.
     */
    companion object {
        fun newInstance(): CourierAdditionalControlsFragment {
            return CourierAdditionalControlsFragment()
        }
    }
}
