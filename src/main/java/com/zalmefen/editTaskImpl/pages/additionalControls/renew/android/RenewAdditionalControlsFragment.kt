/*
 * Hosts the remont, lock and lock-type control blocks as a fragment nested in EditTaskFragment,
 * and implements RenewAdditionalControlsView for them. On creation it gets a DI component from a
 * RenewAdditionalControlsViewModel, injects itself and builds the presenter. Once the view exists,
 * clicks and selection changes on each block are forwarded to the controller, while the presenter
 * drives the view setters below. The remont block reports several selected ids; each lock block
 * reports one.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.renew.android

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
import com.zalmefen.editTaskImpl.databinding.EditTaskRenewControlsFragmentBinding
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsView
import com.zalmefen.utils.setVisible

class RenewAdditionalControlsFragment : BaseFragment(), RenewAdditionalControlsView {

    companion object {
        fun newInstance(): RenewAdditionalControlsFragment = RenewAdditionalControlsFragment()
    }

    private val binding by viewBindingDelegate(EditTaskRenewControlsFragmentBinding::bind)

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException. Every listener set in onViewCreated reads it on each
     * click.
     */
    override lateinit var controller: RenewAdditionalControlsController

    override lateinit var lifecycleDelegate: RenewAdditionalControlsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // initPresenter runs before super.onCreate so that lifecycleDelegate is already assigned
        // when the base class's onCreate executes.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.edit_task_renew_controls_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is built with the generated bind function, which needs the inflated view.
        // Listeners are therefore wired only after super.onViewCreated.
        binding.remontControl.onMoreClickListener = { controller.onRenewAdditionalMoreClick() }

        binding.remontControl.onSelectedItemsChangedListener = { controller.onRenewAdditionalSelectedItemsChanged(it) }

        binding.lockControl.onMoreClickListener = { controller.onLockMoreClick() }

        binding.lockControl.onSelectedItemChangedListener = { controller.onLockChanged(it) }

        binding.lockTypeControl.onMoreClickListener = { controller.onLockTypeMoreClick() }

        binding.lockTypeControl.onSelectedItemChangedListener = { controller.onLockTypeChanged(it) }
    }

    private fun initPresenter() {
        // The cast throws if this fragment is not a child of an EditTaskFragment, so it can only
        // be attached that way.
        val parentComponent = (parentFragment as EditTaskFragment).component

        // Scoping the ViewModel to this fragment keeps the same component across recreation, so a
        // recreated fragment reuses it. The value called presenter here is that component.
        val component = ViewModelProvider(
            this, RenewAdditionalControlsViewModel.createFactory(parentComponent = parentComponent)
        ).get(RenewAdditionalControlsViewModel::class.java).presenter

        component.inject(this)
        // A new presenter bound to this view is created for every fragment instance, even when the
        // component is reused.
        lifecycleDelegate = component.presentationModule().create(this)
    }

    // Таитл блока
    override fun setLockTitle(title: String) {
        binding.lockControl.setTitle(title)
    }

    // Видимость блока
    override fun setLockVisible(isVisible: Boolean) {
        binding.lockControl.setVisible(isVisible)
    }

    // Кнопки блока
    override fun setLockButtons(items: List<ButtonWithItem.Item>) {
        binding.lockControl.setViews(items)
    }

    // Указывает компоненту id в качестве выбранного варианта
    override fun setLockSelection(id: Int) {
        binding.lockControl.setSelectedItemId(id)
    }

    // Таитл блока
    override fun setLockTypeTitle(title: String) {
        binding.lockTypeControl.setTitle(title)
    }

    // Видимость блока
    override fun setLockTypeVisible(isVisible: Boolean) {
        binding.lockTypeControl.setVisible(isVisible)
    }

    // Кнопки блока
    override fun setLockTypeButtons(items: List<ButtonWithItem.Item>) {
        binding.lockTypeControl.setViews(items)
    }

    // Указывает компоненту id в качестве выбранного варианта
    override fun setLockTypeSelection(id: Int) {
        binding.lockTypeControl.setSelectedItemId(id)
    }

    // Таитл блока
    override fun setTitle(title: String) {
        // Despite its generic name, this setter titles only the remont block.
        binding.remontControl.setTitle(title)
    }

    // Видимость блока
    override fun setRemontVisible(isVisible: Boolean) {
        binding.remontControl.setVisible(isVisible)
    }

    // Кнопки блока
    override fun setRemontButtons(items: List<ButtonWithItem.Item>) {
        binding.remontControl.setViews(items)
    }

    // Указывает компоненту items в качестве выбранных вариантов
    override fun setRemontSelection(items: List<Int>) {
        binding.remontControl.setSelectedItemsIds(items)
    }
}
