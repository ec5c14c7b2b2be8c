/*
 * Shows the close-task reasons list inside a parent CloseTaskFragment and sends the user's choices
 * to the controller. In onCreate, initPresenter gets a ViewModel whose component injects the
 * controller and builds the presenter. After that, showItems and showProgress update the view,
 * while item clicks and header clicks go back to the controller.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.R
import com.zalmefen.taskCardImpl.databinding.FragmentCloseTaskReasonBinding
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonController
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonPresenter
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonView
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonView.ReasonItem
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import app.closetask.reasons.ReasonsAdapter

class CloseTaskReasonFragment : BaseFragment(), CloseTaskReasonView {

    @Inject
    override lateinit var controller: CloseTaskReasonController

    override lateinit var lifecycleDelegate: CloseTaskReasonPresenter

    private val binding by viewBindingDelegate(FragmentCloseTaskReasonBinding::bind)

    /**
     * Created on first use, so the same adapter instance is attached to the list and receives
     * every later setItems call.
     */
    private val adapterLazy: Lazy<ReasonsAdapter> = lazy(::createAdapter)

    private val adapter get() = adapterLazy.value

    private fun createAdapter() = ReasonsAdapter(ItemSelectListener(this))

    private fun initPresenter() {
        // The parent fragment must be a CloseTaskFragment, whose component seeds the ViewModel;
        // because the provider is keyed to this fragment, the ViewModel and its component survive
        // configuration changes.
        val viewModel = ViewModelProvider(this, CloseTaskReasonViewModel.create((parentFragment as CloseTaskFragment).component))
            .get(CloseTaskReasonViewModel::class.java)

        with(viewModel.component) {
            inject(this@CloseTaskReasonFragment)
            lifecycleDelegate = presentationModule.create(this@CloseTaskReasonFragment)
        }
    }

    private fun onSubmitClick(view: View) {
        controller.onButtonClick()
    }

    override fun showItems(reasons: List<ReasonItem>) {
        with(binding.list) {
            // Inside this block, adapter refers to the list's own adapter, so the fragment's
            // adapter is attached only while the list has none.
            if (adapter == null) {
                adapter = this@CloseTaskReasonFragment.adapter
            }
        }
        adapter.setItems(reasons)
    }

    override fun showProgress(show: Boolean) {
        binding.contentFrame.setVisible(show)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and lifecycleDelegate are already assigned
        // when the base class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_close_task_reason, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.headerText.setOnClickListener(::onSubmitClick)
    }

    companion object Factory {
        fun newInstance() = CloseTaskReasonFragment()
    }

    class ItemSelectListener(private val fragment: CloseTaskReasonFragment) : ReasonsAdapter.OnItemClickListener {
        override fun onItemClick(item: ReasonItem?) {
            // The adapter reports a nullable item, and it is asserted non-null before it reaches
            // the controller.
            fragment.controller.onReasonSelected(item!!)
        }
    }
}
