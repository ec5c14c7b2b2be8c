/*
 * Shows the close-task work-state choices as a list and passes item clicks and title taps to the
 * controller. In onCreate it gets this screen's DI component from a view model scoped to this
 * fragment, built from the parent CloseTaskFragment's component. It then injects the controller
 * and creates the presenter, which is returned as the lifecycle delegate. The presenter drives the
 * screen back through showItems and setProgressVisible.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.databinding.FragmentCloseTaskWorkStateBinding
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStateController
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStatePresenter
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStateView
import com.zalmefen.utils.setVisible
import ui.items.ItemsAdapter
import javax.inject.Inject
import app.features2.LayoutIds

class CloseTaskWorkStateFragment : BaseFragment(), CloseTaskWorkStateView {

    companion object {
        fun createFragment(): CloseTaskWorkStateFragment {
            return CloseTaskWorkStateFragment()
        }
    }

    /**
     * Not injected: inject() assigns it from the component, and lifecycleDelegate returns it, so
     * it must be set before that property is read.
     */
    lateinit var presenter: CloseTaskWorkStatePresenter
    @Inject
    override lateinit var controller: CloseTaskWorkStateController

    private val bindingDelegate = viewBindingDelegate(FragmentCloseTaskWorkStateBinding::bind)
    private val binding by bindingDelegate
    /**
     * The adapter is built on first use, so its click callback is only created once the fragment
     * holds its items, after injection has set the controller.
     */
    private val adapterLazy = lazy { createAdapter() }
    private val adapter by adapterLazy

    private fun createAdapter(): ItemsAdapter {
        return ItemsAdapter(object : ItemsAdapter.ItemCallback {
            override fun onClick(id: Long) {
                controller.onWorkStateSelected(id)
            }
        })
    }

    // The view model is obtained through the fragment's view model store only to obtain the screen's DI component.
    private fun inject() {
        // The cast throws ClassCastException unless the parent fragment is a CloseTaskFragment, so
        // this screen only works nested inside it.
        val component = ViewModelProvider(this, WorkStateViewModel
                .createFactory(
                (parentFragment as CloseTaskFragment).component
        )).get(WorkStateViewModel::class.java).component
        component.inject(this)
        presenter = component.getPresentation().create(
                this
        )
    }

    private fun onActionClick(view: View) {
        controller.onMainButtonClick()
    }

    override val lifecycleDelegate: CloseTaskWorkStatePresenter
        get() = presenter

    override fun showItems(items: List<CloseTaskWorkStateView.Item>) {
        // The adapter is attached the first time items arrive, and later calls only replace its
        // items.
        if (binding.list.adapter == null) {
            binding.list.adapter = adapter
        }
        adapter.setItems(items)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.contentFrame.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter and controller are already set
        // when the base class's onCreate runs.
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding delegate binds FragmentCloseTaskWorkStateBinding to the view inflated here,
        // so binding is only usable after this returns.
        return inflater.inflate(LayoutIds.fragmentCloseTaskWorkState, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Tapping the title triggers the controller's main-button action.
        binding.titleText.setOnClickListener(::onActionClick)
    }
}
