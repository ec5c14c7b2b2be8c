/*
 * Shows the executor list for the close-task flow and passes the user's actions to the controller.
 * On creation it builds a view model from the parent CloseTaskFragment's component. That view
 * model's component injects the controller and creates the presenter held in lifecycleDelegate.
 * The fragment implements the view methods setItems and setProgressVisible. Executor selections
 * from the adapter and clicks on the title both go to the controller.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding4.LottieEmptyListBinding
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioController
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioPresenter
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioView
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import app.features2.LayoutIds
import prinoRio.ui.PrinoRioAdapter

class CloseTaskPrinoRioFragment : BaseFragment(), CloseTaskPrinoRioView {

    companion object {
        fun newInstance() = CloseTaskPrinoRioFragment()

        /**
         * Wraps the adapter callback so that a selected executor id goes straight to
         * controller.onExecutorSelected; the fragment is passed in because companion functions
         * have no instance of their own.
         */
        private fun createAdapter(fragment: CloseTaskPrinoRioFragment): PrinoRioAdapter =
            PrinoRioAdapter(object : PrinoRioAdapter.Callback {
                override fun onExecutorSelected(executorId: Long) {
                    fragment.controller.onExecutorSelected(executorId)
                }
            })

        private fun onDoneClicked(fragment: CloseTaskPrinoRioFragment, view: View) {
            fragment.controller.onMainButtonClick()
        }
    }

    /**
     * Assigned in injectDependencies rather than injected, because the presenter is created from
     * the component with this fragment as its view.
     */
    override lateinit var lifecycleDelegate: CloseTaskPrinoRioPresenter

    @Inject
    override lateinit var controller: CloseTaskPrinoRioController

    private val binding by viewBindingDelegate(LottieEmptyListBinding::bind)
    /**
     * Built lazily on first access, and only setItems accesses it, so the controller used by its
     * callback is already injected by then.
     */
    private val adapter by lazy { createAdapter(this) }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.contentFrame.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and lifecycleDelegate are set before the
        // base class's onCreate runs; reading either lateinit property earlier would throw
        // UninitializedPropertyAccessException.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    private fun injectDependencies() {
        // The cast requires this fragment to be a child of CloseTaskFragment; any other parent, or
        // none, makes the cast throw.
        val provider = CloseTaskPrinoRioViewModel.createFactory(
            (parentFragment as CloseTaskFragment).component
        )

        // The view model is obtained through a ViewModelProvider, so it is stored and cleared with the fragment.
        val vm = ViewModelProvider(this, provider).get(CloseTaskPrinoRioViewModel::class.java)

        // The component comes from the view model, so the same component is reused for as long as
        // the view model lives; inject fills the @Inject controller.
        val component = vm.getComponent()
        component.inject(this)
        lifecycleDelegate = component.presentationFactory().createPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the binding fields list, titleText and
        // contentFrame are looked up in this layout.
        return inflater.inflate(
            LayoutIds.select_executor_fullscreen_list_with_header,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            list.layoutManager = LinearLayoutManager(requireContext())
            titleText.setOnClickListener { onDoneClicked(this@CloseTaskPrinoRioFragment, it) }
        }
    }

    override fun setItems(items: List<CloseTaskPrinoRioView.ExecutorItem>) {
        // Attaches the adapter once, on the first items; later calls only replace adapter.items.
        if (binding.list.adapter == null) {
            binding.list.adapter = this@CloseTaskPrinoRioFragment.adapter
        }

        adapter.items = items
    }
}
