/*
 * Shows the design controls page inside the edit-task screen and connects one single-select widget
 * to a presenter and a controller. In onCreate, a ViewModel owned by this fragment provides a
 * dependency component built from the parent EditTaskFragment's component. That component injects
 * the fragment and then creates the presenter, which is also exposed as the lifecycle delegate.
 * Widget selections and "more" clicks go to the controller, and the presenter updates the widget
 * through the view methods.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.design.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.registration4.EditTaskLayouts
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.editTaskImpl.android.EditTaskFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsController
import com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsPresenter
import com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsView
import com.zalmefen.utils.setVisible
import databinding.EditTaskDesignControlsFragmentBinding

class DesignAdditionalControlsFragment : BaseFragment(), DesignAdditionalControlsView {

    private val binding by viewBindingDelegate(EditTaskDesignControlsFragmentBinding::bind)

    lateinit var presenter: DesignAdditionalControlsPresenter
    override lateinit var controller: DesignAdditionalControlsController

    companion object {
        fun createFragment() = DesignAdditionalControlsFragment()
    }

    /**
     * Reads presenter, so accessing it before initViewModel has run throws
     * UninitializedPropertyAccessException.
     */
    override val lifecycleDelegate: DesignAdditionalControlsPresenter get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that presenter and the injected members are ready before
        // the base class starts its own onCreate work.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    private fun initViewModel() {
        val viewModelProvider = ViewModelProvider(
            this,
            DesignAdditionalControlsViewModel.createFactory((parentFragment as EditTaskFragment).component)
        )
        // The provider is keyed to this fragment, so the same ViewModel and component come back
        // after a configuration change.
        val viewModel = viewModelProvider[DesignAdditionalControlsViewModel::class.java]
        val component = viewModel.getComponent()
        component.injectFragment(this)
        presenter = component.getPresenter().createPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here; the binding delegate binds to it lazily on first access.
        return inflater.inflate(EditTaskLayouts.editTaskDesignControlsFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set after the view exists, because binding is only valid while the view is
        // alive.
        binding.singleSelect.onSelectedItemChangedListener = {
            controller.onPersonTypeChanged(it)
        }
        binding.singleSelect.onMoreClickListener = {
            controller.onPersonTypeMoreClick()
        }
    }

    override fun setTitle(title: String) {
        binding.singleSelect.setTitle(title)
    }

    override fun selectItem(id: Int) {
        binding.singleSelect.setSelectedItemId(id)
    }

    override fun showItems(items: List<ButtonWithItem.Item>) {
        binding.singleSelect.setViews(items)
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        binding.singleSelect.setVisible(isVisible)
    }
}
