/*
 * A page hosted inside the close-task fragment that wires two text clicks to its controller and
 * shows or hides a progress container on request. During creation it takes the parent fragment's
 * component, gets a subcomponent from a view model scoped to this fragment, injects itself and
 * creates its presenter. All of this happens before the base class's onCreate runs.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.R
import com.zalmefen.taskCardImpl.databinding.FragmentCloseTaskNeedAnotherExecutorBinding
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorController
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorPresenter
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorView
import com.zalmefen.utils.setVisible

class CloseTaskNeedAnotherExecutorFragment : BaseFragment(),
    CloseTaskNeedAnotherExecutorView {

    companion object {
        fun create(): CloseTaskNeedAnotherExecutorFragment = CloseTaskNeedAnotherExecutorFragment()
    }

    /**
     * Nothing in this class assigns it, so reading it before something sets it throws
     * UninitializedPropertyAccessException, and the click handlers depend on that.
     */
    override lateinit var controller: CloseTaskNeedAnotherExecutorController
    private val binding by viewBindingDelegate(FragmentCloseTaskNeedAnotherExecutorBinding::bind)

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progressContainer.setVisible(isVisible)
    }

    override lateinit var lifecycleDelegate: CloseTaskNeedAnotherExecutorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so lifecycleDelegate is already assigned when the base class
        // starts its own creation work.
        initPresentation()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_close_task_need_another_executor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.priceText.setOnClickListener {
            controller.onGetMoreOffersClick()
        }
        binding.titleText.setOnClickListener {
            controller.onCancelTaskClick()
        }
    }

    private fun initPresentation() {
        // The view model is obtained through a ViewModelProvider, so it survives recreation
        val viewModel = ViewModelProvider(
            this,
            CloseTaskNeedAnotherExecutorViewModel
                .createFactory((parentFragment as CloseTaskFragment).component)
        ).get(CloseTaskNeedAnotherExecutorViewModel::class.java)

        // The subcomponent lives in the view model, so a recreated fragment reuses it and gets
        // only a fresh injection and presenter.
        with(viewModel.subcomponent) {
            inject(this@CloseTaskNeedAnotherExecutorFragment)
            lifecycleDelegate = getPresentation().createPresenter(this@CloseTaskNeedAnotherExecutorFragment)
        }
    }
}
